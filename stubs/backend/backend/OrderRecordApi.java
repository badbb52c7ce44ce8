// Stand-in backend: order records — designer order lists and details, splitting, opened orders and purchase contracts.
// Orders live in "orders" with their lines (lstOrderDetail), fees (lstFeeInfo: FeeFrom 10 is a payment),
// contracts and check history (lstCheck, Key/Value rows); a line with PurchaseID 0 is not split yet.
// Splitting puts the chosen lines into new "purchases" rows, one per supplier carrying the product's brand
// (PurchaseState 0: opened); saving an opened order's prices and dates makes it a purchase contract (1).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderRecordApi {

    // CheckState: 0 已保存, 1 已提交审核, 2 审核通过, 3 验收通过, 4 交付完成
    static final String[] CHECK_STATES = {"已保存", "已提交审核", "审核通过", "验收通过", "交付完成"};

    static void register(final Backend b) {
        // newest first; searchInfo matches the order number or the customer
        b.on("api/ShejiShi/GetOrderList", r -> {
            JSONArray rows = new JSONArray();
            JSONArray all = b.table("orders");
            for (int i = all.size() - 1; i >= 0; i--) {
                JSONObject order = all.getJSONObject(i);
                if (order.getIntValue("IsDelete") != 1 && StatisticApi.ofType(order, r) && StatisticApi.inRegion(order, r)
                        && StatisticApi.inDates(order, r) && (order.getString("OrderNumber").contains(r.str("searchInfo"))
                        || order.getString("CustomerName").contains(r.str("searchInfo")))) {
                    rows.add(order(b, order));
                }
            }
            return Backend.page(rows, r.num("pageIndex"));
        });
        b.on("api/ShejiShi/GetOrderInfo", r -> AuditApi.withAudit(b, order(b, b.get("orders", "OrderID", r.num("id")))));
        b.on("api/OrderState/GetOrderAuditDetail", r -> {
            JSONArray checks = b.get("orders", "OrderID", r.num("orderID")).getJSONArray("lstCheck");
            return checks == null ? new JSONArray() : checks;
        });
        // payFeeInfo: [{payfee:100,payfeename:'首付'}, ...] as the app writes it
        b.on("api/ShejiShi/AddOrderPayFeeInfo", r -> {
            JSONObject order = b.get("orders", "OrderID", r.num("id"));
            int id = 0;
            for (Object o : b.table("orders")) {
                for (Object f : StatisticApi.list((JSONObject) o, "lstFeeInfo")) {
                    id = Math.max(id, ((JSONObject) f).getIntValue("OrderFeeID"));
                }
            }
            JSONArray pays = JSON.parseArray(r.str("payFeeInfo"));
            for (int i = 0; i < pays.size(); i++) {
                JSONObject fee = new JSONObject(true);
                fee.put("OrderFeeID", ++id);
                fee.put("OrderID", order.getIntValue("OrderID"));
                fee.put("FeeFrom", StatisticApi.PAYMENT);
                fee.put("CostFee", new BigDecimal(pays.getJSONObject(i).getString("payfee")));
                fee.put("FeeDesc", pays.getJSONObject(i).getString("payfeename"));
                fee.put("FeeRemark", r.str("remark"));
                fee.put("CreateDateTime", Backend.now());
                if (order.getJSONArray("lstFeeInfo") == null) {
                    order.put("lstFeeInfo", new JSONArray());
                }
                order.getJSONArray("lstFeeInfo").add(fee);
            }
            return "true";
        });
        b.on("api/ShejiShi/CancelOrder", r -> {
            b.get("orders", "OrderID", r.num("orderID")).put("IsDelete", 1);
            return "true";
        });

        // lines not split yet, of the type, project, brand, 品类 (productCategoryID) and 分类 (pTypeThree)
        b.on("api/Purchase/UnSplitPurchaseList", r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject[] pair : lines(b)) {
                JSONObject line = line(b, pair[0], pair[1]);
                JSONObject product = line.getJSONObject("productInfo");
                if (line.getIntValue("PurchaseID") == 0 && line.getIntValue("PurchaseProductState") != -1
                        && pair[0].getIntValue("IsDelete") != 1
                        && (r.num("zhuangxiutype") == 0 || pair[0].getIntValue("ZhuangXiuType") == r.num("zhuangxiutype"))
                        && StatisticApi.inRegion(pair[0], r)
                        && (r.num("brandID") == 0 || product.getIntValue("BrandID") == r.num("brandID"))
                        && (r.num("productCategoryID") == 0 || product.getIntValue("ProductCategoryID") == r.num("productCategoryID"))
                        && (r.num("pTypeThree") == 0 || product.getIntValue("ThirdProductTypeID") == r.num("pTypeThree"))
                        && (product.getString("ProductName").contains(r.str("searchInfo"))
                        || line.getString("CustomerName").contains(r.str("searchInfo")))) {
                    rows.add(line);
                }
            }
            return Backend.page(rows, r.num("pageIndex"));
        });
        // lstIDs: OrderDetailIDs joined by ","
        b.on("api/Purchase/SplitProduct", r -> {
            Map<Integer, JSONObject> bySupplier = new LinkedHashMap<>();
            for (String id : r.str("lstIDs").split(",")) {
                JSONObject[] pair = lineById(b, id.trim());
                if (pair == null || pair[1].getIntValue("PurchaseID") != 0) {
                    throw new Backend.Fail("商品已拆分或不存在");
                }
                JSONObject company = supplier(b, line(b, pair[0], pair[1]).getJSONObject("productInfo").getString("BrandID"));
                JSONObject purchase = bySupplier.get(company.getIntValue("CompanyID"));
                if (purchase == null) {
                    purchase = new JSONObject(true);
                    int pid = b.nextId("purchases", "PurchaseID");
                    purchase.put("PurchaseID", pid);
                    purchase.put("PurchaseNumber", "C" + Backend.now().substring(0, 10).replace("-", "") + String.format("%04d", pid));
                    purchase.put("PurchaseName", pair[0].getString("CustomerName") + "采购单");
                    purchase.put("EMRNumber", String.format("EMR%04d", pid));
                    purchase.put("CompanyID", company.getIntValue("CompanyID"));
                    purchase.put("CompanyName", company.getString("CompanyName"));
                    purchase.put("SysUserID", r.me().getIntValue("Id"));
                    purchase.put("PurchasePayFee", 0);
                    purchase.put("PurchaseMode", 1);
                    purchase.put("PurchaseState", 0);
                    purchase.put("ZhuangXiuType", pair[0].getIntValue("ZhuangXiuType"));
                    purchase.put("RegionID", pair[0].getIntValue("RegionID"));
                    purchase.put("RegionName", pair[0].getString("RegionName"));
                    purchase.put("CreateDateTime", Backend.now());
                    purchase.put("lstFeeInfo", new JSONArray());
                    b.table("purchases").add(purchase);
                    bySupplier.put(company.getIntValue("CompanyID"), purchase);
                }
                pair[1].put("PurchaseID", purchase.getIntValue("PurchaseID"));
                pair[1].put("PurchaseProductState", 1);
                pair[1].put("PurchaseSysUserID", r.me().getIntValue("Id"));
                total(b, purchase);
            }
            return "true";
        });
        // 开单记录: every purchase made by splitting; 购货合同: those whose prices are saved
        b.on("api/Purchase/SplitPurchaseList", r -> purchases(b, r, 0));
        b.on("api/Purchase/PurchaseList", r -> purchases(b, r, 1));
        b.on("api/Purchase/SplitPurchaseDetail", r -> purchase(b, r.num("id")));
        b.on("api/Purchase/PurchaseDetail", r -> purchase(b, r.num("id")));
        // lstOrderDetail: [{OrderDetailID, ProductPurchasePrice, ArrivalDate}]
        b.on("api/Purchase/SaveSplitPurchaseDetail", r -> {
            JSONObject purchase = b.get("purchases", "PurchaseID", r.num("id"));
            JSONArray edits = JSON.parseArray(r.str("lstOrderDetail"));
            for (int i = 0; i < edits.size(); i++) {
                JSONObject edit = edits.getJSONObject(i);
                JSONObject[] pair = lineById(b, edit.getString("OrderDetailID"));
                if (pair == null || pair[1].getIntValue("PurchaseID") != purchase.getIntValue("PurchaseID")) {
                    throw new Backend.Fail("商品不在此订单中");
                }
                pair[1].put("ProductPurchasePrice", edit.getBigDecimal("ProductPurchasePrice"));
                // 日期存为 yyyy-MM-dd HH:mm:ss
                String date = edit.getString("ArrivalDate");
                pair[1].put("ArrivalDate", date == null || date.length() > 10 ? date : date + " 00:00:00");
            }
            purchase.put("PurchaseState", 1);
            total(b, purchase);
            return "true";
        });
        // a payment (payFee, payRemark); lstIDs: lines ticked to go on, 生产中 (2) then 已发货 (3)
        b.on("api/Purchase/SaveOrderPurchasePayFeeInfo", r -> {
            JSONObject purchase = b.get("purchases", "PurchaseID", r.num("id"));
            if (r.str("payFee").isEmpty()) {
                throw new Backend.Fail("请输入付款金额");
            }
            int id = 0;
            for (Object o : b.table("purchases")) {
                for (Object f : StatisticApi.list((JSONObject) o, "lstFeeInfo")) {
                    id = Math.max(id, ((JSONObject) f).getIntValue("PurchaseFeeID"));
                }
            }
            JSONObject fee = new JSONObject(true);
            fee.put("PurchaseFeeID", id + 1);
            fee.put("PurchaseID", purchase.getIntValue("PurchaseID"));
            fee.put("CostFee", new BigDecimal(r.str("payFee")));
            fee.put("FeeDesc", r.str("payRemark"));
            fee.put("FeeType", 1);
            fee.put("CreateDateTime", Backend.now());
            if (purchase.getJSONArray("lstFeeInfo") == null) {
                purchase.put("lstFeeInfo", new JSONArray());
            }
            purchase.getJSONArray("lstFeeInfo").add(fee);
            purchase.put("PurchasePayFee", purchase.getBigDecimal("PurchasePayFee").add(fee.getBigDecimal("CostFee")));
            for (JSONObject[] pair : lines(b)) {
                int state = pair[1].getIntValue("PurchaseProductState");
                if (Arrays.asList(r.str("lstIDs").split(",")).contains(pair[1].getString("OrderDetailID"))
                        && pair[1].getIntValue("PurchaseID") == purchase.getIntValue("PurchaseID") && state >= 0 && state <= 2) {
                    pair[1].put("PurchaseProductState", state == 2 ? 3 : 2);
                }
            }
            return "true";
        });
    }

    /** The order as OrderBean reads it: its audit state, an empty 满减 when it has none, lines dressed. */
    static JSONObject order(Backend b, JSONObject row) {
        JSONObject out = (JSONObject) row.clone();
        JSONObject audit = new JSONObject();
        audit.put("OrderID", row.getIntValue("OrderID"));
        audit.put("AuditStatus", row.getIntValue("CheckState"));
        audit.put("AuditStatusText", CHECK_STATES[row.getIntValue("CheckState")]);
        out.put("OrderAudit", audit);
        if (row.get("ManJianInfo") == null) {
            out.put("ManJianInfo", new JSONObject());
        }
        JSONArray lines = new JSONArray();
        for (Object l : StatisticApi.list(row, "lstOrderDetail")) {
            lines.add(line(b, row, (JSONObject) l));
        }
        out.put("lstOrderDetail", lines);
        return out;
    }

    /** A line with its order's customer, address, project and designer, and its product. */
    static JSONObject line(Backend b, JSONObject order, JSONObject line) {
        JSONObject out = (JSONObject) line.clone();
        for (String key : new String[]{"CustomerName", "OldAddress", "NewAddress", "RegionName", "DesignerName"}) {
            out.put(key, order.get(key));
        }
        if (out.get("productInfo") == null) {
            out.put("productInfo", b.find("products", "ProductID", line.getIntValue("ProductID")));
        }
        return out;
    }

    /** Every line of every order, as {order, line}. */
    static List<JSONObject[]> lines(Backend b) {
        List<JSONObject[]> out = new ArrayList<>();
        for (Object o : b.table("orders")) {
            for (Object l : StatisticApi.list((JSONObject) o, "lstOrderDetail")) {
                out.add(new JSONObject[]{(JSONObject) o, (JSONObject) l});
            }
        }
        return out;
    }

    static JSONObject[] lineById(Backend b, String id) {
        for (JSONObject[] pair : lines(b)) {
            if (pair[1].getString("OrderDetailID").equals(id)) {
                return pair;
            }
        }
        return null;
    }

    /** The supplier whose brands include the product's brand. */
    static JSONObject supplier(Backend b, String brandId) {
        for (Object o : b.table("companies")) {
            if (Arrays.asList(((JSONObject) o).getString("strBrandIDs").split(",")).contains(brandId)) {
                return (JSONObject) o;
            }
        }
        throw new Backend.Fail("没有供应此品牌的供应商");
    }

    /** Count and price of a purchase from its lines. */
    static void total(Backend b, JSONObject purchase) {
        int count = 0;
        BigDecimal price = BigDecimal.ZERO;
        for (JSONObject[] pair : lines(b)) {
            if (pair[1].getIntValue("PurchaseID") == purchase.getIntValue("PurchaseID")) {
                count += pair[1].getIntValue("Number");
                price = price.add(pair[1].getBigDecimal("ProductPurchasePrice").multiply(pair[1].getBigDecimal("Number")));
            }
        }
        purchase.put("ProductNum", count);
        purchase.put("PurchasePrice", price);
        purchase.put("CompanyPrice", price);
    }

    /** Purchases of at least the state, newest first, by type, project and number, name or supplier. */
    static JSONArray purchases(Backend b, Backend.Req r, int state) {
        JSONArray rows = new JSONArray();
        JSONArray all = b.table("purchases");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject row = all.getJSONObject(i);
            String search = r.str("searchInfo");
            if (row.getIntValue("PurchaseState") >= state && StatisticApi.inRegion(row, r)
                    && (r.num("zhuangxiutype") == 0 || row.getIntValue("ZhuangXiuType") == r.num("zhuangxiutype"))
                    && (row.getString("PurchaseNumber").contains(search) || row.getString("PurchaseName").contains(search)
                    || row.getString("CompanyName").contains(search))) {
                rows.add(row);
            }
        }
        return Backend.page(rows, r.num("pageIndex"));
    }

    /** A purchase with its lines. */
    static JSONObject purchase(Backend b, int id) {
        JSONObject out = (JSONObject) b.get("purchases", "PurchaseID", id).clone();
        JSONArray lines = new JSONArray();
        for (JSONObject[] pair : lines(b)) {
            if (pair[1].getIntValue("PurchaseID") == id) {
                lines.add(line(b, pair[0], pair[1]));
            }
        }
        out.put("lstOrderDetail", lines);
        return out;
    }
}
