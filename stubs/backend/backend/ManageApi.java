// Stand-in backend: staff, projects, suppliers and contracts.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ManageApi {

    static void register(final Backend b) {
        // 员工
        b.on("api/UserManage/GetUserInfoList", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : b.table("users")) {
                JSONObject user = (JSONObject) o;
                String text = user.getString("UserName") + user.getString("Account") + user.getString("Phone");
                if (text.contains(r.str("searchinfo"))
                        && (r.num("regionID") == 0 || has(user.getJSONArray("lstRegion"), "RegionID", r.num("regionID")))) {
                    rows.add(withoutPwd(user));
                }
            }
            return Backend.page(rows, r.num("pageIndex"));
        });
        b.on("api/UserManage/GetUserInfo", r -> {
            JSONObject user = b.get("users", "Id", r.num("id"));
            JSONObject data = new JSONObject(true);
            data.put("UserInfo", withoutPwd(user));
            data.put("menu", userMenus(b, user));
            return data;
        });
        b.on("api/UserManage/AddUserInfo", r -> {
            if (b.find("users", "Account", r.str("Account")) != null) {
                throw new Backend.Fail("用户名已存在");
            }
            JSONObject user = new JSONObject(true);
            user.put("Id", b.nextId("users", "Id"));
            writeUser(b, user, r);
            b.table("users").add(user);
            return user.getString("Id");
        });
        b.on("api/UserManage/UpdateSysUser", r -> {
            JSONObject user = b.get("users", "Id", r.num("id"));
            JSONObject other = b.find("users", "Account", r.str("Account"));
            if (other != null && other != user) {
                throw new Backend.Fail("用户名已存在");
            }
            writeUser(b, user, r);
            return "true";
        });
        b.on("api/UserManage/DelUserInfo", r -> delete(b, "users", "Id", r.str("ids")));
        b.on("api/UserManage/GetRoleList", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : b.table("roles")) {
                JSONObject role = (JSONObject) ((JSONObject) o).clone();
                role.remove("Menus");
                rows.add(role);
            }
            return rows;
        });
        b.on("api/UserManage/GetMenuTree", r -> {
            JSONObject data = new JSONObject(true);
            data.put("Menus", menuTree(allMenus(b), null));
            return data;
        });

        // 工程(项目)：countyid 为空或 0 不筛选
        b.on("api/Common/GetRegion", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : b.table("regions")) {
                JSONObject row = (JSONObject) o;
                String county = r.str("countyid");
                if ((county.isEmpty() || county.equals("0") || county.equals(row.getString("CountyID")))
                        && row.getString("RegionName").contains(r.str("searchInfo"))) {
                    rows.add(row);
                }
            }
            return rows;
        });
        b.on("api/Common/AddRegionInfo", r -> {
            JSONObject region = new JSONObject(true);
            region.put("RegionID", b.nextId("regions", "RegionID"));
            writeRegion(region, r);
            region.put("State", 1);
            region.put("CreateDateTime", Backend.now());
            b.table("regions").add(region);
            return region.getString("RegionID");
        });
        b.on("api/Common/UpdateRegionInfo", r -> {
            writeRegion(b.get("regions", "RegionID", r.num("id")), r);
            return "true";
        });
        b.on("api/Common/DelRegionInfo", r -> delete(b, "regions", "RegionID", r.str("ids")));

        // 供应商：brandID、categoryId 为空或 0 不筛选
        b.on("api/Common/GetCompanyList", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : b.table("companies")) {
                JSONObject row = (JSONObject) o;
                if (row.getString("CompanyName").contains(r.str("searchinfo"))
                        && inList(row.getString("strBrandIDs"), r.str("brandID"))
                        && inList(row.getString("strProductTypeIDs"), r.str("categoryId"))) {
                    rows.add(row);
                }
            }
            return Backend.page(rows, r.num("pageIndex"));
        });
        b.on("api/Common/GetCompanyInfo", r -> {
            JSONObject info = (JSONObject) b.get("companies", "CompanyID", r.num("id")).clone();
            info.put("lstBrand", pick(b, "brands", "BrandID", info.getString("strBrandIDs")));
            info.put("lstProductCategory", pick(b, "categories", "ProductCategoryID", info.getString("strProductTypeIDs")));
            JSONObject data = new JSONObject(true);
            data.put("info", info);
            return data;
        });
        b.on("api/Common/AddCompany", r -> {
            JSONObject company = new JSONObject(true);
            company.put("CompanyID", b.nextId("companies", "CompanyID"));
            company.put("DiscountRate", 0);
            writeCompany(company, r);
            company.put("State", 1);
            company.put("CreateDateTime", Backend.now());
            b.table("companies").add(company);
            return company.getString("CompanyID");
        });
        b.on("api/Common/UpdateCompanyInfo", r -> {
            writeCompany(b.get("companies", "CompanyID", r.num("id")), r);
            return "true";
        });
        b.on("api/Common/DelCompany", r -> delete(b, "companies", "CompanyID", r.str("ids")));

        // 合同：列表一个订单一行，详情是订单的每份合同
        b.on("api/Common/GetCompanyContractList", r -> {
            JSONArray rows = new JSONArray();
            List<Integer> orders = new ArrayList<>();
            for (Object o : b.table("contracts")) {
                JSONObject row = (JSONObject) o;
                if (!orders.contains(row.getInteger("OrderID"))
                        && (r.num("regionID") == 0 || r.num("regionID") == row.getIntValue("RegionID"))
                        && (r.num("ZhuangXiuType") == 0 || r.num("ZhuangXiuType") == row.getIntValue("ZhuangXiuType"))) {
                    orders.add(row.getInteger("OrderID"));
                    rows.add(row);
                }
            }
            return Backend.page(rows, r.num("pageIndex"));
        });
        b.on("api/Common/GetContractDetail", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : b.table("contracts")) {
                if (((JSONObject) o).getIntValue("OrderID") == r.num("orderId")) {
                    rows.add(o);
                }
            }
            if (rows.isEmpty()) {
                throw new Backend.Fail("合同不存在");
            }
            return rows;
        });
    }

    private static void writeUser(Backend b, JSONObject user, Backend.Req r) {
        JSONObject role = b.find("roles", "Id", r.num("roleIds"));
        if (role == null) {
            throw new Backend.Fail("请选择所属级别");
        }
        user.put("Account", r.str("Account"));
        if (!r.str("Pwd").isEmpty() || !user.containsKey("Pwd")) {
            user.put("Pwd", r.str("Pwd"));
        }
        user.put("UserName", r.str("UserName"));
        user.put("Sex", r.num("Sex"));
        user.put("Phone", r.str("Phone"));
        user.put("BirthDay", date(r.str("BirthDay")));
        user.put("HeadImg", r.str("HeadImg"));
        JSONObject leader = b.find("users", "Id", r.num("DirectLeader"));
        user.put("DirectLeader", r.num("DirectLeader"));
        user.put("DirectLeaderName", leader == null ? "" : leader.getString("UserName"));
        user.put("Remark", r.str("Remark"));
        user.put("RoleIds", role.getString("Id"));
        user.put("RoleNames", role.getString("RoleName"));
        user.put("MenuIds", r.str("menuIds"));
        JSONArray regions = new JSONArray();
        for (String id : ids(r.str("regionIds"))) {
            JSONObject region = b.get("regions", "RegionID", id);
            JSONObject item = new JSONObject(true);
            item.put("RegionID", region.getIntValue("RegionID"));
            item.put("RegionName", region.getString("RegionName"));
            regions.add(item);
        }
        user.put("lstRegion", regions);
    }

    private static void writeRegion(JSONObject region, Backend.Req r) {
        region.put("RegionName", r.str("RegionName"));
        region.put("RegionRemark", r.str("RegionRemark"));
        region.put("ProvinceID", r.str("ProvinceID"));
        region.put("ProvinceName", area(r.str("ProvinceID")));
        region.put("CityID", r.str("CityID"));
        region.put("CityName", area(r.str("CityID")));
        region.put("CountyID", r.str("CountyID"));
        region.put("CountyName", area(r.str("CountyID")));
        region.put("RegionMan", r.str("RegionMan"));
        region.put("RegionAddress", r.str("RegionAddress"));
    }

    private static void writeCompany(JSONObject company, Backend.Req r) {
        for (String key : new String[]{"CompanyName", "LegalRepresentative", "Contacts", "Position", "Telephone",
                "MobilePhone", "BusinessLicenseNumber", "CompanyNature", "RegisteredCapital", "ProvinceID", "CityID",
                "CountyID", "BankAccount", "CardOpenAddress", "ProductWarrantyContract", "CooperationModeDesc",
                "SettlementModeDesc", "strBrandIDs", "strProductTypeIDs"}) {
            company.put(key, r.str(key));
        }
        company.put("BusinessLicenseStartDate", date(r.str("BusinessLicenseStartDate")));
        company.put("BusinessLicenseEndDate", date(r.str("BusinessLicenseEndDate")));
        company.put("TaxpayerType", r.num("TaxpayerType"));
        company.put("ProvinceName", area(r.str("ProvinceID")));
        company.put("CityName", area(r.str("CityID")));
        company.put("CountyName", area(r.str("CountyID")));
    }

    /** Removes the rows whose key is in the comma list. */
    private static String delete(Backend b, String table, String key, String idList) {
        List<String> ids = ids(idList);
        if (!b.table(table).removeIf(o -> ids.contains(((JSONObject) o).getString(key)))) {
            throw new Backend.Fail("记录不存在");
        }
        return "true";
    }

    private static List<String> ids(String idList) {
        return idList.trim().isEmpty() ? new ArrayList<String>() : Arrays.asList(idList.trim().split("\\s*,\\s*"));
    }

    /** True when the filter is empty or "0", or the comma list holds it. */
    private static boolean inList(String idList, String filter) {
        return filter.isEmpty() || filter.equals("0") || ids(idList == null ? "" : idList).contains(filter);
    }

    private static boolean has(JSONArray rows, String key, int value) {
        for (int i = 0; rows != null && i < rows.size(); i++) {
            if (rows.getJSONObject(i).getIntValue(key) == value) {
                return true;
            }
        }
        return false;
    }

    private static JSONArray pick(Backend b, String table, String key, String idList) {
        JSONArray rows = new JSONArray();
        for (String id : ids(idList == null ? "" : idList)) {
            JSONObject row = b.find(table, key, id);
            if (row != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static JSONObject withoutPwd(JSONObject user) {
        JSONObject copy = (JSONObject) user.clone();
        copy.remove("Pwd");
        copy.remove("MenuIds");
        return copy;
    }

    /** Every menu group with its items: the admin role has them all. */
    private static JSONArray allMenus(Backend b) {
        return b.get("roles", "IsAdmin", true).getJSONArray("Menus");
    }

    /** The user's menus: those stored with the user, else those of the user's role. */
    private static JSONArray userMenus(Backend b, JSONObject user) {
        if (user.containsKey("MenuIds")) {
            return menuTree(allMenus(b), ids(user.getString("MenuIds")));
        }
        JSONObject role = b.find("roles", "Id", user.getString("RoleIds").split(",")[0]);
        return menuTree(role == null ? new JSONArray() : role.getJSONArray("Menus"), null);
    }

    /** Groups and items as {MenuId, MenuName, Menus}; with ids, only the groups and items named there. */
    private static JSONArray menuTree(JSONArray groups, List<String> ids) {
        JSONArray tree = new JSONArray();
        for (int i = 0; i < groups.size(); i++) {
            JSONObject group = groups.getJSONObject(i);
            if (ids != null && !ids.contains(group.getString("MenuId"))) {
                continue;
            }
            JSONArray items = new JSONArray();
            for (int j = 0; j < group.getJSONArray("Menus").size(); j++) {
                JSONObject item = group.getJSONArray("Menus").getJSONObject(j);
                if (ids == null || ids.contains(item.getString("MenuId"))) {
                    items.add(menu(item, null));
                }
            }
            tree.add(menu(group, items));
        }
        return tree;
    }

    private static JSONObject menu(JSONObject source, JSONArray items) {
        JSONObject menu = new JSONObject(true);
        menu.put("MenuId", source.getString("MenuId"));
        menu.put("MenuName", source.getString("MenuName"));
        if (items != null) {
            menu.put("Menus", items);
        }
        return menu;
    }

    /** Dates are kept as "yyyy-MM-dd HH:mm:ss"; an empty one is stored as the database's empty date. */
    private static String date(String text) {
        if (text.trim().isEmpty()) {
            return "1900-01-01 00:00:00";
        }
        return text.trim().length() <= 10 ? text.trim() + " 00:00:00" : text.trim();
    }


    private static Map<String, String> areas;

    /** The name of a province, city or county id, from the same area list the app's pickers read. */
    private static synchronized String area(String id) {
        if (areas == null) {
            areas = new HashMap<>();
            try {
                JSONArray provinces = JSON.parseArray(new String(Files.readAllBytes(
                        Paths.get("src/main/assets/city.json")), StandardCharsets.UTF_8));
                collect(provinces);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        String name = areas.get(id);
        return name == null ? "" : name;
    }

    private static void collect(JSONArray list) {
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject area = list.getJSONObject(i);
            areas.put(area.getString("areaId"), area.getString("areaName"));
            collect(area.getJSONArray("cities"));
            collect(area.getJSONArray("counties"));
        }
    }
}
