// Stand-in backend: login, the logged-in user and the push counts.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

class AccountApi {

    static void register(final Backend b) {
        b.on("api/Account/Login", r -> {
            JSONObject user = b.find("users", "Account", r.str("accountName"));
            if (user == null || !user.getString("Pwd").equals(r.str("passWord"))) {
                throw new Backend.Fail("用户名或密码错误");
            }
            JSONObject role = (JSONObject) b.get("roles", "Id", user.getString("RoleIds").split(",")[0]).clone();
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
        b.on("api/Common/GetStatisticMsgInfo", r -> {
            r.me();
            return b.table("push");
        });
    }
}
