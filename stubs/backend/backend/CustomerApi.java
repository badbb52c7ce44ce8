// Stand-in backend: customers.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class CustomerApi {

    /** Form fields of AddCustomer / UpdateCustomerInfo, stored as sent. */
    private static final String[] TEXT_FIELDS = {"CustomerName", "CustomerMobilePhone", "CustomerPhone",
            "Profession", "Building", "Unit", "DoorNumber", "NewBuilding", "NewUnit", "NewDoorNumber",
            "IDNumber", "AddressDetail", "Remark"};

    static void register(final Backend b) {
        // newest first; searchinfo matches name or phone, the other filters only when given
        b.on("api/UserManage/GetCustomerList", r -> {
            JSONArray rows = new JSONArray();
            JSONArray all = b.table("customers");
            for (int i = all.size() - 1; i >= 0; i--) {
                JSONObject row = all.getJSONObject(i);
                String search = r.str("searchinfo");
                if ((search.isEmpty() || row.getString("CustomerName").contains(search)
                        || row.getString("CustomerMobilePhone").contains(search))
                        && (r.num("regionID") == 0 || r.num("regionID") == row.getIntValue("RegionID"))
                        && matches(r, row, "Building") && matches(r, row, "Unit") && matches(r, row, "DoorNumber")) {
                    rows.add(row);
                }
            }
            return Backend.page(rows, r.num("pageIndex"));
        });
        b.on("api/UserManage/AddCustomer", r -> {
            JSONObject row = new JSONObject(true);
            row.put("CustomerID", b.nextId("customers", "CustomerID"));
            fill(b, r, row);
            row.put("SysUserID", r.me().getIntValue("Id"));
            row.put("SysUserName", r.me().getString("UserName"));
            row.put("State", 1);
            row.put("CreateDateTime", Backend.now());
            b.table("customers").add(row);
            return row.getString("CustomerID");
        });
        b.on("api/UserManage/UpdateCustomerInfo", r -> {
            fill(b, r, b.get("customers", "CustomerID", r.num("id")));
            return "true";
        });
        b.on("api/UserManage/DelCustomer", r -> {
            for (String id : r.str("ids").split(",")) {
                b.table("customers").remove(b.get("customers", "CustomerID", id.trim()));
            }
            return "true";
        });
    }

    private static boolean matches(Backend.Req r, JSONObject row, String key) {
        return r.str(key).isEmpty() || r.str(key).equals(row.getString(key));
    }

    private static void fill(Backend b, Backend.Req r, JSONObject row) {
        if (r.str("CustomerName").isEmpty()) {
            throw new Backend.Fail("客户姓名不能为空");
        }
        JSONObject region = b.get("regions", "RegionID", r.num("RegionID"));
        for (String key : TEXT_FIELDS) {
            row.put(key, r.str(key));
        }
        row.put("ContactSex", r.num("ContactSex"));
        row.put("Age", r.num("Age"));
        row.put("RegionID", region.getIntValue("RegionID"));
        row.put("RegionName", region.getString("RegionName"));
    }
}
