// Stand-in backend: retail goods and packages.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class GoodsApi {

    /** Text fields of AddProduct / UpdateProduct, stored as sent. */
    private static final String[] PRODUCT_TEXT = {"ProductNumber", "ProductImgUrl", "ProductName", "ProductDesc",
            "ProductSize", "ProductModel", "ProductUnit", "ProductMaterial", "ProductColor"};

    static void register(final Backend b) {
        // newest first; every filter applies only when given (0 or empty = all)
        b.on("api/Product/GetProductList", r -> {
            JSONArray rows = new JSONArray();
            JSONArray all = b.table("products");
            for (int i = all.size() - 1; i >= 0; i--) {
                JSONObject row = all.getJSONObject(i);
                if (row.getString("ProductName").contains(r.str("searchInfo"))
                        && is(r, "categoryId", row, "ProductCategoryID") && is(r, "brandID", row, "BrandID")
                        && is(r, "pTypeOne", row, "FirstProductTypeID") && is(r, "pTypeTwo", row, "SecondProductTypeID")
                        && is(r, "pTypeThree", row, "ThirdProductTypeID") && inRegion(r, row)) {
                    rows.add(row);
                }
            }
            return Backend.page(rows, r.num("pageIndex"));
        });
        b.on("api/Product/GetProductInfo", r -> b.get("products", "ProductID", r.num("id")));
        b.on("api/Product/AddProduct", r -> {
            JSONObject row = new JSONObject(true);
            row.put("ProductID", b.nextId("products", "ProductID"));
            fillProduct(b, r, row);
            row.put("State", 1);
            row.put("CreateDateTime", Backend.now());
            b.table("products").add(row);
            return row.getString("ProductID");
        });
        b.on("api/Product/UpdateProduct", r -> {
            fillProduct(b, r, b.get("products", "ProductID", r.num("id")));
            return "true";
        });
        b.on("api/Product/DeleteProductInfo", r -> {
            for (String id : r.str("strIds").split(",")) {
                b.table("products").remove(b.get("products", "ProductID", id.trim()));
            }
            return "true";
        });

        // the list rows are PackageGoodsBean: the products of a package only come with GetPackageInfo
        b.on("api/Product/GetPackageList", r -> {
            JSONArray rows = new JSONArray();
            JSONArray all = b.table("packages");
            for (int i = all.size() - 1; i >= 0; i--) {
                JSONObject row = all.getJSONObject(i);
                if (row.getString("PackageName").contains(r.str("searchInfo")) && is(r, "brandID", row, "BrandID")
                        && is(r, "pTypeThree", row, "PackageType") && inRegion(r, row)) {
                    JSONObject item = (JSONObject) row.clone();
                    item.remove("lstPackageDetail");
                    rows.add(item);
                }
            }
            return Backend.page(rows, r.num("pageIndex"));
        });
        b.on("api/Product/GetPackageInfo", r -> {
            JSONObject row = b.get("packages", "PackageID", r.num("id"));
            JSONArray products = new JSONArray();
            for (Object o : row.getJSONArray("lstPackageDetail")) {
                products.add(b.get("products", "ProductID", ((JSONObject) o).getIntValue("ProductID")));
            }
            JSONObject info = new JSONObject(true);
            info.put("packageInfo", row);
            info.put("lstProduct", products);
            return info;
        });
        b.on("api/Product/AddPackage", r -> {
            JSONObject row = new JSONObject(true);
            row.put("PackageID", b.nextId("packages", "PackageID"));
            fillPackage(b, r, row);
            row.put("State", 1);
            row.put("CreateDateTime", Backend.now());
            b.table("packages").add(row);
            return row.getString("PackageID");
        });
        b.on("api/Product/UpdatePackage", r -> {
            fillPackage(b, r, b.get("packages", "PackageID", r.num("id")));
            return "true";
        });
        b.on("api/Product/DeletePackageInfo", r -> {
            for (String id : r.str("strIds").split(",")) {
                b.table("packages").remove(b.get("packages", "PackageID", id.trim()));
            }
            return "true";
        });

        // brands of a third-level category (ProductTypeIDs lists them); no category gives every brand
        b.on("api/Common/GetBrandInfoByCategoryID", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : b.table("brands")) {
                String ids = "," + ((JSONObject) o).getString("ProductTypeIDs") + ",";
                if (r.num("categoryID") <= 0 || ids.contains("," + r.num("categoryID") + ",")) {
                    rows.add(o);
                }
            }
            return rows;
        });
    }

    private static boolean is(Backend.Req r, String param, JSONObject row, String key) {
        return r.num(param) == 0 || r.num(param) == row.getIntValue(key);
    }

    private static boolean inRegion(Backend.Req r, JSONObject row) {
        if (r.num("regionID") == 0) {
            return true;
        }
        for (Object o : row.getJSONArray("lstRegions")) {
            if (((JSONObject) o).getIntValue("RegionID") == r.num("regionID")) {
                return true;
            }
        }
        return false;
    }

    private static String typeName(Backend b, int id) {
        JSONObject type = b.find("productTypes", "ProductTypeID", id);
        return type == null ? "" : type.getString("ProductTypeName");
    }

    /** lstRegionIDs "1,3" as region rows {idKey, RegionID, RegionName}. */
    private static JSONArray regions(Backend b, Backend.Req r, String idKey, int id) {
        if (r.str("lstRegionIDs").isEmpty()) {
            throw new Backend.Fail("请选择项目权限");
        }
        JSONArray rows = new JSONArray();
        for (String regionId : r.str("lstRegionIDs").split(",")) {
            JSONObject region = b.get("regions", "RegionID", regionId.trim());
            JSONObject row = new JSONObject(true);
            row.put(idKey, id);
            row.put("RegionID", region.getIntValue("RegionID"));
            row.put("RegionName", region.getString("RegionName"));
            rows.add(row);
        }
        return rows;
    }

    private static double price(Backend.Req r, String key) {
        return r.str(key).trim().isEmpty() ? 0 : Double.parseDouble(r.str(key));
    }

    private static void fillProduct(Backend b, Backend.Req r, JSONObject row) {
        if (r.str("ProductName").isEmpty()) {
            throw new Backend.Fail("商品名称不能为空");
        }
        JSONObject brand = b.get("brands", "BrandID", r.num("BrandID"));
        JSONObject category = b.get("categories", "ProductCategoryID", r.num("ProductCategoryID"));
        for (String key : PRODUCT_TEXT) {
            row.put(key, r.str(key));
        }
        for (String key : new String[]{"ProductPrice", "StorePrice", "YouJiaPrice"}) {
            row.put(key, price(r, key));
        }
        row.put("ProductTime", r.num("ProductTime"));
        row.put("FirstProductTypeID", r.num("FirstProductTypeID"));
        row.put("SecondProductTypeID", r.num("SecondProductTypeID"));
        row.put("ThirdProductTypeID", r.num("ThirdProductTypeID"));
        row.put("FirstProductTypeName", typeName(b, r.num("FirstProductTypeID")));
        row.put("SecondProductTypeName", typeName(b, r.num("SecondProductTypeID")));
        row.put("ThirdProductTypeName", typeName(b, r.num("ThirdProductTypeID")));
        row.put("ProductCategoryID", category.getIntValue("ProductCategoryID"));
        row.put("ProductCategoryName", category.getString("ProductCategoryName"));
        row.put("BrandID", brand.getIntValue("BrandID"));
        row.put("BrandName", brand.getString("BrandName"));
        row.put("lstRegions", regions(b, r, "ProductIDX", row.getIntValue("ProductID")));
        row.put("lstImgs", new JSONArray());
    }

    private static void fillPackage(Backend b, Backend.Req r, JSONObject row) {
        if (r.str("PackageName").isEmpty()) {
            throw new Backend.Fail("套餐名称不能为空");
        }
        JSONObject brand = b.get("brands", "BrandID", r.num("BrandID"));
        JSONArray details = new JSONArray();
        for (String productId : r.str("lstProductIDs").split(",")) {
            JSONObject product = b.get("products", "ProductID", productId.trim());
            JSONObject detail = new JSONObject(true);
            detail.put("PackageID", row.getIntValue("PackageID"));
            detail.put("ProductID", product.getIntValue("ProductID"));
            detail.put("PackageProductPrice", product.getIntValue("ProductPrice"));
            details.add(detail);
        }
        for (String key : new String[]{"PackageNumber", "PackageName", "PackageImgUrl", "PackageRemark"}) {
            row.put(key, r.str(key));
        }
        for (String key : new String[]{"TotalPrice", "StorePrice", "YouJiaPrice"}) {
            row.put(key, price(r, key));
        }
        row.put("FirstProductTypeID", r.num("FirstProductTypeID"));
        row.put("SecondProductTypeID", r.num("SecondProductTypeID"));
        row.put("PackageType", r.num("PackageType"));
        row.put("FirstProductTypeName", typeName(b, r.num("FirstProductTypeID")));
        row.put("SecondProductTypeName", typeName(b, r.num("SecondProductTypeID")));
        row.put("PackageTypeName", typeName(b, r.num("PackageType")));
        row.put("BrandID", brand.getIntValue("BrandID"));
        row.put("BrandName", brand.getString("BrandName"));
        row.put("lstRegions", regions(b, r, "PackageID", row.getIntValue("PackageID")));
        row.put("lstImgs", new JSONArray());
        row.put("lstPackageDetail", details);
    }
}
