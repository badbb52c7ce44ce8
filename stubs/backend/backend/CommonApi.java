// Stand-in backend: the shared pick lists (brands, product types, product categories) and image uploads.
// The project and supplier lists are in ManageApi.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class CommonApi {

    static void register(final Backend b) {
        b.on("api/Common/GetBrandInfoList", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : search(b, "brands", "BrandName", r)) {
                rows.add(MineApi.brand(b, (JSONObject) o));
            }
            return rows;
        });
        b.on("api/Common/GetProductCategoryList", r -> search(b, "categories", "ProductCategoryName", r));
        b.on("api/Common/GetProductTypeList", r -> Backend.page(typeTree(b, 0), r.num("pageIndex")));
        // 上传的图片：每个文件按它的相对地址存下，回复这些地址
        b.on("api/UploadFile/AddImg", r -> {
            if (r.files.isEmpty()) {
                throw new Backend.Fail("没有上传文件");
            }
            JSONArray urls = new JSONArray();
            for (byte[] file : r.files) {
                String url = "Upload/img" + (b.uploads.size() + 1) + ".jpg";
                b.uploads.put(url, file);
                urls.add(url);
            }
            return urls;
        });
    }

    /** Rows whose name holds searchinfo, page by pageIndex. */
    static JSONArray search(Backend b, String table, String nameKey, Backend.Req r) {
        JSONArray rows = new JSONArray();
        for (Object o : b.table(table)) {
            if (((JSONObject) o).getString(nameKey).contains(r.str("searchinfo"))) {
                rows.add(o);
            }
        }
        return Backend.page(rows, r.num("pageIndex"));
    }

    /** Product types under parentId, each with its ChildList. */
    static JSONArray typeTree(Backend b, int parentId) {
        JSONArray rows = new JSONArray();
        for (Object o : b.table("productTypes")) {
            JSONObject row = (JSONObject) o;
            if (row.getIntValue("ParentID") == parentId) {
                JSONObject node = (JSONObject) row.clone();
                node.put("ChildList", typeTree(b, row.getIntValue("ProductTypeID")));
                rows.add(node);
            }
        }
        return rows;
    }
}
