// Stand-in backend: login, the logged-in user and the push counts.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

class AccountApi {

    /** The menus with a push count, in the order the home menus read them: id, name, their list and its parameters. */
    private static final String[][] PUSH = {
            {"51", "订单优惠审核", "api/OrderState/GetAuditOrderList", "type", "2"},
            {"52", "订单审核", "api/OrderState/GetAuditOrderList", "type", "3"},
            {"53", "成本审核", "api/OrderState/GetAuditOrderList", "type", "4"},
            {"54", "采购经理审核", "api/OrderState/GetAuditOrderList", "type", "8"},
            {"55", "项目经理审核", "api/OrderState/GetAuditOrderList", "type", "5"},
            {"56", "软装(设计师)", "api/Project/RuanZhuangOrderList", "state", "0"},
            {"57", "设计师验收", "api/OrderState/GetYanShouOrderList", "state", "2"},
            {"58", "设计师交付", "api/OrderState/GetJiaoFuOrderList", "state", "2"},
            {"61", "设计经理退货审核", "api/OrderState/ReturnOrderListSJ"},
            {"62", "采购经理退货审核", "api/OrderState/ReturnOrderListCG"},
            {"63", "退货订单(采购员)", "api/OrderState/ReturnOrderListCGY"},
            {"71", "设计经理审核", "api/OrderState/GetAuditFeeOrderList2", "type", "2"},
            {"72", "成本审核", "api/OrderState/GetAuditOrderList2", "type", "3"}};

    static void register(final Backend b) {
        b.on("api/Account/Login", r -> {
            JSONObject user = b.find("users", "Account", r.str("accountName"));
            if (user == null || !user.getString("Pwd").equals(r.str("passWord"))) {
                throw new Backend.Fail("用户名或密码错误");
            }
            JSONObject role = (JSONObject) role(b, user).clone();
            JSONObject data = new JSONObject(true);
            data.put("ticket", b.login(user));
            data.put("menuList", role.remove("Menus"));
            data.put("role", role);
            return data;
        });
        b.on("api/Account/Get", r -> {
            JSONObject info = (JSONObject) r.me().clone();
            info.remove("Pwd");
            JSONObject data = new JSONObject(true);
            data.put("UserInfo", info);
            return data;
        });
        b.on("api/Account/GetValidateCode", r -> UUID.randomUUID().toString());
        // each count is the number of rows the menu's list (on a screen with tabs, the tab still to do) shows
        // the user, unfiltered and unpaged; 0 for a menu that is not his
        b.on("api/Common/GetStatisticMsgInfo", r -> {
            List<String> mine = new ArrayList<>();
            for (Object group : role(b, r.me()).getJSONArray("Menus")) {
                for (Object menu : ((JSONObject) group).getJSONArray("Menus")) {
                    mine.add(((JSONObject) menu).getString("MenuId"));
                }
            }
            JSONArray rows = new JSONArray();
            for (int i = 0; i < PUSH.length; i++) {
                JSONObject row = new JSONObject(true);
                row.put("MenuId", PUSH[i][0]);
                row.put("MsgType", i + 1);
                row.put("MsgCount", !mine.contains(PUSH[i][0]) ? 0
                        : ((JSONArray) b.call(PUSH[i][2], r.me(), Arrays.copyOfRange(PUSH[i], 3, PUSH[i].length))).size());
                row.put("MsgText", PUSH[i][1]);
                rows.add(row);
            }
            return rows;
        });
    }

    /** The user's role, whose menus the app shows: the first of his roles. */
    private static JSONObject role(Backend b, JSONObject user) {
        return b.get("roles", "Id", user.getString("RoleIds").split(",")[0]);
    }
}
