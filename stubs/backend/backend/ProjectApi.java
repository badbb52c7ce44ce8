// Stand-in backend: project management. Orders of the three kinds (ZhuangXiuType 1 精装, 2 软装,
// 3 毛坯) live in "projectOrders" with their lines, check history and contracts; CheckState 0 is
// saved, 1 submitted to check, 2 passed. Subcontractor rows saved with a 毛坯 order go to
// "projectCompanies".
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class ProjectApi {

    static void register(final Backend b) {
        b.on("api/Project/RuanZhuangOrderList", r -> orderList(b, 2, r));
        b.on("api/Project/MaoPiOrderList", r -> orderList(b, 3, r));
        b.on("api/Project/JingZhuangOrderList", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : b.table("projectOrders")) {
                JSONObject order = (JSONObject) o;
                if (order.getIntValue("ZhuangXiuType") != 1 || !idMatches(r.str("regionID"), order.getIntValue("RegionID"))
                        || !stateMatches(r.str("state"), order)) {
                    continue;
                }
                for (Object l : order.getJSONArray("lstOrderDetail")) {
                    JSONObject line = (JSONObject) ((JSONObject) l).clone();
                    JSONObject product = line.getJSONObject("productInfo");
                    String search = r.str("searchInfo");
                    if ((order.getString("CustomerName").contains(search) || product.getString("ProductName").contains(search))
                            && idMatches(r.str("brandID"), product.getIntValue("BrandID"))
                            && idMatches(r.str("categoryId"), product.getIntValue("ProductCategoryID"))
                            && idMatches(r.str("pTypeOne"), product.getIntValue("FirstProductTypeID"))
                            && idMatches(r.str("pTypeTwo"), product.getIntValue("SecondProductTypeID"))
                            && idMatches(r.str("pTypeThree"), product.getIntValue("ThirdProductTypeID"))) {
                        for (String key : new String[]{"CustomerName", "DesignerName", "OldAddress", "NewAddress", "RegionName"}) {
                            line.put(key, order.get(key));
                        }
                        rows.add(line);
                    }
                }
            }
            return Backend.page(rows, r.num("pageIndex"));
        });
        b.on("api/Project/ProjectOrderDetail", r -> b.get("projectOrders", "OrderID", r.num("id")));
        b.on("api/Project/SaveProjectOrderInfo", r -> {
            r.me();
            JSONObject order = b.get("projectOrders", "OrderID", r.num("OrderID"));
            if (!r.str("newBuilding").isEmpty()) {
                String address = r.str("newBuilding") + "-" + r.str("newUnit") + "-" + r.str("newDoorNum");
                for (Object o : b.table("projectOrders")) {
                    if (((JSONObject) o).getIntValue("CustomerID") == r.num("cid")) {
                        ((JSONObject) o).put("NewAddress", address);
                    }
                }
            }
            // 勾选的行确认下一步: 已发货(3) -> 已到货(4), 已到货(4) -> 已安装(5)
            JSONArray info = JSON.parseArray(r.str("lstInfo"));
            for (int i = 0; info != null && i < info.size(); i++) {
                for (Object l : order.getJSONArray("lstOrderDetail")) {
                    JSONObject line = (JSONObject) l;
                    if (line.getIntValue("OrderDetailID") == info.getJSONObject(i).getIntValue("id")
                            && line.getIntValue("PurchaseProductState") == info.getJSONObject(i).getIntValue("State")) {
                        line.put("PurchaseProductState", line.getIntValue("PurchaseProductState") + 1);
                    }
                }
            }
            JSONArray companies = JSON.parseArray(r.str("lstCompanyInfo"));
            for (int i = 0; companies != null && i < companies.size(); i++) {
                JSONObject row = companies.getJSONObject(i);
                row.put("OrderID", order.getIntValue("OrderID"));
                row.put("CompanyName", b.get("companies", "CompanyID", row.getIntValue("OrderProjectCompanyID")).getString("CompanyName"));
                b.table("projectCompanies").add(row);
            }
            check(b, r, order, 0, 0, "");
            return "true";
        });
        b.on("api/Project/SaveToCheck", r -> {
            JSONObject order = b.get("projectOrders", "OrderID", r.num("orderID"));
            check(b, r, order, 1, 0, "");
            return "true";
        });
        b.on("api/project/YanShouOrder", r -> {
            JSONObject order = b.get("projectOrders", "OrderID", r.num("orderID"));
            if (order.getIntValue("CheckState") != r.num("oldCheckState")) {
                throw new Backend.Fail("订单状态已变化");
            }
            if (r.num("state") == 1) {
                check(b, r, order, order.getIntValue("CheckState") + 1, 0, "");
            } else {
                check(b, r, order, 0, 1, r.str("content"));
            }
            return "true";
        });
    }

    /** 软装/毛坯客户: state 0 未查看 (未通过), 1 已查看 (已通过). */
    private static JSONArray orderList(Backend b, int type, Backend.Req r) {
        JSONArray rows = new JSONArray();
        for (Object o : b.table("projectOrders")) {
            JSONObject order = (JSONObject) o;
            if (order.getIntValue("ZhuangXiuType") == type && stateMatches(r.str("state"), order)
                    && idMatches(r.str("regionID"), order.getIntValue("RegionID"))
                    && (order.getString("CustomerName").contains(r.str("searchInfo"))
                    || order.getString("CustomerMobilePhone").contains(r.str("searchInfo")))) {
                JSONObject row = (JSONObject) order.clone();
                row.remove("lstOrderDetail");
                row.remove("lstCheck");
                row.remove("lstContract");
                row.remove("lstFeeInfo");
                rows.add(row);
            }
        }
        return Backend.page(rows, r.num("pageIndex"));
    }

    /** An empty or "0" filter takes every row. */
    private static boolean idMatches(String filter, int value) {
        return filter.isEmpty() || filter.equals("0") || filter.equals(String.valueOf(value));
    }

    private static boolean stateMatches(String state, JSONObject order) {
        return state.isEmpty() || (order.getIntValue("CheckState") >= 2) == state.equals("1");
    }

    /** Moves the order to newState and writes the step into its check history. */
    private static void check(Backend b, Backend.Req r, JSONObject order, int newState, int isBack, String content) {
        JSONObject me = r.me();
        JSONObject row = new JSONObject(true);
        row.put("OrderCheckID", order.getJSONArray("lstCheck").size() + 1);
        row.put("OrderID", order.getIntValue("OrderID"));
        row.put("SysUserID", me.getIntValue("Id"));
        row.put("OldCheckState", order.getIntValue("CheckState"));
        row.put("NewCheckState", newState);
        row.put("IsBack", isBack);
        row.put("BackContent", content);
        row.put("CreateDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.put("SysUserName", me.getString("UserName"));
        order.getJSONArray("lstCheck").add(row);
        order.put("CheckState", newState);
    }
}
