// Stand-in backend: the mine tab: my info, password, brands, categories, product categories.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class MineApi {

    static void register(final Backend b) {
        b.on("api/Account/ChangeUserInfo", r -> {
            JSONObject me = r.me();
            if (r.params.containsKey("username")) {
                me.put("UserName", r.str("UserName"));
            }
            if (r.params.containsKey("sex")) {
                me.put("Sex", r.num("Sex"));
            }
            if (r.params.containsKey("headimg")) {
                me.put("HeadImg", r.str("HeadImg"));
            }
            return "true";
        });
        b.on("api/Account/ChangePassword", r -> {
            JSONObject me = r.me();
            if (!me.getString("Pwd").equals(r.str("OldPassword"))) {
                throw new Backend.Fail("原密码错误");
            }
            if (r.str("NewPassword").isEmpty() || !r.str("NewPassword").equals(r.str("ConfirmPassword"))) {
                throw new Backend.Fail("两次输入密码不一致");
            }
            me.put("Pwd", r.str("NewPassword"));
            return "true";
        });

        b.on("api/Common/AddBrandInfo", r -> {
            JSONObject row = new JSONObject(true);
            row.put("BrandID", b.nextId("brands", "BrandID"));
            row.put("State", 1);
            row.put("IsRecommend", 0);
            row.put("Sort", row.getIntValue("BrandID"));
            row.put("CreateDateTime", Backend.now());
            saveBrand(row, r);
            b.table("brands").add(row);
            return row.getString("BrandID");
        });
        b.on("api/Common/UpdateBrandInfo", r -> {
            saveBrand(b.get("brands", "BrandID", r.num("id")), r);
            return "true";
        });
        b.on("api/Common/DelBrand", r -> delete(b, "brands", "BrandID", ids(r)));

        b.on("api/Common/AddProductType", r -> {
            JSONObject row = new JSONObject(true);
            row.put("ProductTypeID", b.nextId("productTypes", "ProductTypeID"));
            row.put("ProductTypeName", r.str("ProductTypeName"));
            row.put("ParentID", r.num("ParentID"));
            row.put("State", 1);
            row.put("TypeLevel", r.num("TypeLevel"));
            row.put("Sort", b.nextId("productTypes", "Sort"));
            row.put("CreateDateTime", Backend.now());
            b.table("productTypes").add(row);
            return row.getString("ProductTypeID");
        });
        b.on("api/Common/UpdateProductType", r -> {
            JSONObject row = b.get("productTypes", "ProductTypeID", r.num("id"));
            row.put("ProductTypeName", r.str("ProductTypeName"));
            row.put("ParentID", r.num("ParentID"));
            row.put("TypeLevel", r.num("TypeLevel"));
            return "true";
        });
        // A type goes with all its lower types.
        b.on("api/Common/DelProductType", r -> {
            Set<String> ids = ids(r);
            for (int level = 0; level < 2; level++) {
                for (Object o : b.table("productTypes")) {
                    if (ids.contains(((JSONObject) o).getString("ParentID"))) {
                        ids.add(((JSONObject) o).getString("ProductTypeID"));
                    }
                }
            }
            return delete(b, "productTypes", "ProductTypeID", ids);
        });

        b.on("api/Common/AddProductCategory", r -> {
            JSONObject row = new JSONObject(true);
            row.put("ProductCategoryID", b.nextId("categories", "ProductCategoryID"));
            row.put("ProductCategoryName", r.str("ProductCategoryName"));
            row.put("State", 1);
            row.put("CreateDateTime", Backend.now());
            b.table("categories").add(row);
            return row.getString("ProductCategoryID");
        });
        b.on("api/Common/UpdateProductCategory", r -> {
            b.get("categories", "ProductCategoryID", r.num("id")).put("ProductCategoryName", r.str("ProductCategoryName"));
            return "true";
        });
        b.on("api/Common/DelProductCategory", r -> delete(b, "categories", "ProductCategoryID", ids(r)));
    }

    /** Name, logo and linked types (typeIds in the query) of a brand. */
    private static void saveBrand(JSONObject row, Backend.Req r) {
        if (r.str("BrandName").isEmpty()) {
            throw new Backend.Fail("请填写品牌名称");
        }
        row.put("BrandName", r.str("BrandName"));
        row.put("BrandImg", r.str("BrandImg"));
        row.put("ProductTypeIDs", r.str("typeIds"));
    }

    /** A brand as the app reads it: its linked types (ProductTypeIDs) also as the tree lstProductType. */
    static JSONObject brand(Backend b, JSONObject row) {
        JSONObject out = (JSONObject) row.clone();
        out.put("lstProductType", linkedTypes(b, new HashSet<>(Arrays.asList(String.valueOf(row.get("ProductTypeIDs")).split(","))), 0));
        return out;
    }

    /** Types under parentId that are linked or have a linked lower type, each with its ChildList. */
    private static JSONArray linkedTypes(Backend b, Set<String> ids, int parentId) {
        JSONArray rows = new JSONArray();
        for (Object o : b.table("productTypes")) {
            JSONObject row = (JSONObject) o;
            if (row.getIntValue("ParentID") == parentId) {
                JSONArray children = linkedTypes(b, ids, row.getIntValue("ProductTypeID"));
                if (ids.contains(row.getString("ProductTypeID")) || !children.isEmpty()) {
                    JSONObject node = (JSONObject) row.clone();
                    node.put("ChildList", children);
                    rows.add(node);
                }
            }
        }
        return rows;
    }

    private static Set<String> ids(Backend.Req r) {
        Set<String> ids = new HashSet<>(Arrays.asList(r.str("ids").split(",")));
        ids.remove("");
        if (ids.isEmpty()) {
            throw new Backend.Fail("请至少选择一项");
        }
        return ids;
    }

    private static String delete(Backend b, String table, String key, Set<String> ids) {
        List<Object> rows = b.table(table);
        int before = rows.size();
        for (Iterator<Object> it = rows.iterator(); it.hasNext(); ) {
            if (ids.contains(((JSONObject) it.next()).getString(key))) {
                it.remove();
            }
        }
        if (rows.size() == before) {
            throw new Backend.Fail("记录不存在");
        }
        return "true";
    }

}
