// Stand-in backend: new orders (AddOrder stores them with goods, fees and contract images; ReturnProduct) and 满减.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;


class OrderApi {

    // lstFeeInfo.FeeFrom, as the order screens read them
    static final int DESIGN_FEE = 1, DEPOSIT = 2, DEPOSIT_OFFSET = 3, ADD_DEDUCT = 4, GOODS_TOTAL = 5,
            PAYMENT = 10, DESIGN_FEE_OFFSET = 30;

    static void register(final Backend b) {
        // 满减活动 of the region and decoration type; RegionID 0 gives every region
        b.on("api/ShejiShi/ManJianList", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : b.table("manjian")) {
                JSONObject row = (JSONObject) o;
                if ((r.num("RegionID") == 0 || row.getIntValue("RegionID") == r.num("RegionID"))
                        && row.getIntValue("ZhuangXiuType") == r.num("ZhuangXiuType")) {
                    rows.add(row);
                }
            }
            return rows;
        });
        b.on("api/ShejiShi/AddOrder", r -> addOrder(b, r));
        // a line sent back: PurchaseProductState -1 and ReturnState 4 (退货审核中) until it is audited
        b.on("api/ShejiShi/ReturnProduct", r -> {
            for (Object o : b.table("orders")) {
                for (Object d : StatisticApi.list((JSONObject) o, "lstOrderDetail")) {
                    JSONObject line = (JSONObject) d;
                    if (line.getIntValue("OrderDetailID") == r.num("orderdetailID")) {
                        line.put("PurchaseProductState", -1);
                        line.put("ReturnState", 4);
                        line.put("ReturnTotalPrice", amount(r.str("returnTotalPrice")));
                        line.put("ReturnLaunchTime", Backend.now());
                        return "true";
                    }
                }
            }
            throw new Backend.Fail("记录不存在");
        });
    }

    /**
     * Stores the order as the order lists read it (rows shaped like OrderBean): its goods as
     * lstOrderDetail at their 优家价, the fees as lstFeeInfo, the contract images as lstContract, and
     * for 毛坯 the project as orderProjectInfo. ContractAmount (合同总金额) and OrderTotalPrice (应付金额)
     * are summed here the way the confirm screens show them.
     */
    static String addOrder(Backend b, Backend.Req r) {
        JSONObject customer = b.get("customers", "CustomerID", r.num("CustomerID"));
        JSONArray goods = r.str("LstSelProduct").isEmpty() ? new JSONArray() : JSON.parseArray(r.str("LstSelProduct"));
        if (goods.isEmpty()) {
            throw new Backend.Fail("请选择产品");
        }
        if (r.str("lstContract").isEmpty()) {
            throw new Backend.Fail("最少上传一张合同");
        }
        String now = Backend.now();
        int orderId = b.nextId("orders", "OrderID");
        JSONObject region = b.find("regions", "RegionID", r.num("RegionID"));
        JSONObject order = new JSONObject(true);
        order.put("OrderID", orderId);
        order.put("OrderNumber", "D" + now.substring(0, 10).replace("-", "") + String.format("%04d", orderId));
        order.put("ZhuangXiuType", r.num("ZhuangXiuType"));
        order.put("SysUserID", r.me().getIntValue("Id"));
        order.put("DesignerName", r.me().getString("UserName"));
        order.put("RegionID", r.num("RegionID"));
        order.put("RegionName", region == null ? "" : region.getString("RegionName"));
        order.put("CustomerID", customer.getIntValue("CustomerID"));
        order.put("CustomerName", customer.getString("CustomerName"));
        order.put("CustomerMobilePhone", customer.getString("CustomerMobilePhone"));
        order.put("OldAddress", customer.getString("Building") + "-" + customer.getString("Unit") + "-" + customer.getString("DoorNumber"));
        order.put("NewAddress", customer.getString("NewBuilding") + "-" + customer.getString("NewUnit") + "-" + customer.getString("NewDoorNumber"));

        JSONArray details = new JSONArray();
        int detailId = nextLineId(b, "lstOrderDetail", "OrderDetailID");
        double goodsTotal = 0, goodsNum = 0;
        for (Object o : goods) {
            JSONObject sel = (JSONObject) o;
            double num = sel.getDoubleValue("Num");
            // a package comes as one line for each of its products, each with the package beside it
            JSONObject pack = null;
            JSONArray products = new JSONArray();
            if (sel.getIntValue("Type") == 1) {
                products.add(b.get("products", "ProductID", sel.getIntValue("Id")));
                goodsTotal += num * products.getJSONObject(0).getDoubleValue("YouJiaPrice");
            } else {
                pack = b.get("packages", "PackageID", sel.getIntValue("Id"));
                for (Object d : pack.getJSONArray("lstPackageDetail")) {
                    products.add(b.get("products", "ProductID", ((JSONObject) d).getIntValue("ProductID")));
                }
                goodsTotal += num * pack.getDoubleValue("YouJiaPrice");
            }
            for (Object p : products) {
                JSONObject product = (JSONObject) p;
                JSONObject line = new JSONObject(true);
                line.put("OrderDetailID", detailId);
                line.put("OrderID", orderId);
                line.put("ProductID", product.getIntValue("ProductID"));
                line.put("PackageID", pack == null ? 0 : pack.getIntValue("PackageID"));
                line.put("Number", num);
                line.put("Price", amount(product.getString("YouJiaPrice")));
                // 采购价: the 商品面价 until 开单详情 saves another
                line.put("ProductPurchasePrice", amount(product.getString("ProductPrice")));
                line.put("PurchaseID", 0);
                line.put("PurchaseProductState", 0);
                line.put("ReturnState", 0);
                line.put("OrderDetailRemark", sel.getString("Desc"));
                line.put("productInfo", product.clone());
                line.put("packageInfo", pack);
                details.add(line);
                detailId++;
            }
            goodsNum += num;
        }
        order.put("ProductNum", amount(String.valueOf(goodsNum)));
        order.put("lstOrderDetail", details);

        JSONArray fees = new JSONArray();
        int feeId = nextLineId(b, "lstFeeInfo", "OrderFeeID");
        feeId = fee(fees, feeId, orderId, DESIGN_FEE, "设计费", r.str("FeeOne"), r.str("FeeOneDesc"), now);
        feeId = fee(fees, feeId, orderId, DEPOSIT, "定金", r.str("FeeTwo"), r.str("FeeTwoDesc"), now);
        if (!r.str("DepositFee").isEmpty()) {
            feeId = fee(fees, feeId, orderId, DEPOSIT_OFFSET, "抵充定金", r.str("DepositFee"), "", now);
        }
        if (!r.str("DesiginFee").isEmpty()) {
            feeId = fee(fees, feeId, orderId, DESIGN_FEE_OFFSET, "抵充设计费", r.str("DesiginFee"), "", now);
        }
        for (Object o : rows(r.str("AddDecueFee"))) {
            JSONObject row = (JSONObject) o;
            feeId = fee(fees, feeId, orderId, ADD_DEDUCT, row.getString("FeeName"), row.getString("fee"), "", now);
        }
        double paid = 0;
        for (Object o : rows(r.str("PayFee"))) {
            JSONObject row = (JSONObject) o;
            String date = row.getString("createDate");
            feeId = fee(fees, feeId, orderId, PAYMENT, row.getString("payfeename"), row.getString("payfee"), "",
                    date == null || date.isEmpty() || date.equals("null") ? now : date);
            paid += amount(row.getString("payfee")).doubleValue();
        }
        fee(fees, feeId, orderId, GOODS_TOTAL, "合计", String.valueOf(goodsTotal), "", now);
        order.put("lstFeeInfo", fees);

        JSONObject manJian = b.find("manjian", "Id", r.num("ManJianID"));
        if (manJian == null) {
            manJian = JSON.parseObject("{\"Id\":0,\"Title\":\"\",\"ManAmount\":0,\"JianAmount\":0}");
        }
        order.put("ManJianID", manJian.getIntValue("Id"));
        order.put("ManJianAmount", amount(r.str("ManJianAmount")));
        order.put("ManJianInfo", manJian);
        double contract = amount(r.str("FeeTwo")).doubleValue() + amount(r.str("FeeOne")).doubleValue()
                + amount(r.str("OrderProjectPrice")).doubleValue() + goodsTotal - amount(r.str("ManJianAmount")).doubleValue();
        order.put("ContractAmount", amount(String.valueOf(contract)));
        order.put("OrderTotalPrice", amount(String.valueOf(contract - amount(r.str("DepositFee")).doubleValue()
                - amount(r.str("DesiginFee")).doubleValue())));
        order.put("OrderTotalPayFee", amount(String.valueOf(paid)));
        order.put("OrderState", 1);
        order.put("CheckState", 1);
        order.put("IsDelete", 0);
        order.put("XiangMuUserID", 0);
        order.put("Remark", r.str("Remark"));
        order.put("CreateDateTime", now);

        // the contracts also go to the contract list (manage/contract)
        JSONArray contracts = new JSONArray();
        int contractId = b.nextId("contracts", "ContractID");
        for (String img : r.str("lstContract").split(",")) {
            JSONObject row = new JSONObject(true);
            row.put("ContractID", contractId++);
            row.put("OrderID", orderId);
            row.put("OrderNumber", order.getString("OrderNumber"));
            row.put("CustomerID", order.get("CustomerID"));
            row.put("CustomerName", order.get("CustomerName"));
            row.put("SysUserID", order.get("SysUserID"));
            row.put("SysUserName", order.get("DesignerName"));
            row.put("RegionID", order.get("RegionID"));
            row.put("RegionName", order.get("RegionName"));
            row.put("ZhuangXiuType", order.get("ZhuangXiuType"));
            row.put("ContactImg", img);
            row.put("CreateDateTime", now);
            contracts.add(row);
            b.table("contracts").add(row);
        }
        order.put("lstContract", contracts);
        order.put("lstCheck", new JSONArray());

        // 毛坯: 工程造价, 面积, 经理, 税金, 管理费, 其他, 备注
        JSONObject project = null;
        if (r.num("ZhuangXiuType") == 3) {
            project = new JSONObject(true);
            project.put("OrderID", orderId);
            project.put("OrderProjectPrice", amount(r.str("OrderProjectPrice")));
            project.put("OrderProjectArea", r.str("OrderProjectArea"));
            project.put("OrderProjectManager", r.str("OrderProjectManager"));
            project.put("OrderProjectRemark", r.str("OrderProjectRemark"));
            project.put("ShuiJin", amount(r.str("ShuiJin")));
            project.put("GuanLiFei", amount(r.str("GuanLiFei")));
            project.put("OtherJinE", amount(r.str("OtherJinE")));
            project.put("OrderProjectCompanyID", 0);
            project.put("FenBaoJinE", 0);
        }
        order.put("orderProjectInfo", project);
        b.table("orders").add(order);
        return String.valueOf(orderId);
    }

    private static int fee(JSONArray fees, int id, int orderId, int from, String desc, String cost, String remark, String date) {
        JSONObject row = new JSONObject(true);
        row.put("OrderFeeID", id);
        row.put("OrderID", orderId);
        row.put("FeeFrom", from);
        row.put("FeeDesc", desc);
        row.put("CostFee", amount(cost));
        row.put("FeeRemark", remark);
        row.put("CreateDateTime", date);
        fees.add(row);
        return id + 1;
    }

    /** The rows of PayFee / AddDecueFee: JSON, or the unquoted {payfee:1,payfeename:'x'} list text. */
    private static JSONArray rows(String text) {
        try {
            return text.isEmpty() ? new JSONArray() : JSON.parseArray(text);
        } catch (JSONException e) {
            throw new Backend.Fail("费用格式错误");
        }
    }

    /** One more than the largest id of that list over every order. */
    private static int nextLineId(Backend b, String list, String key) {
        int max = 0;
        for (Object o : b.table("orders")) {
            for (Object row : StatisticApi.list((JSONObject) o, list)) {
                max = Math.max(max, ((JSONObject) row).getIntValue(key));
            }
        }
        return max + 1;
    }

    /** Money as sent: a whole number stays whole; empty is 0. */
    static Number amount(String text) {
        double value = text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
        return value == Math.rint(value) ? (Number) (long) value : value;
    }

}
