// Stand-in backend: statistics. Every figure is counted or summed from the customers, orders
// (with their lstFeeInfo, lstOrderDetail and orderProjectInfo), purchases and subcontractors tables.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

class StatisticApi {

    // lstFeeInfo.FeeFrom: 1 设计费, 2 定金, 10 回款; a negative CostFee is money paid back
    static final int DESIGN_FEE = 1, DEPOSIT = 2, PAYMENT = 10;

    static void register(final Backend b) {
        b.on("api/ApiStatistic/Statistic_Index", r -> {
            // ThirdFragment casts the three counts to String
            JSONObject data = new JSONObject();
            data.put("kehushu", String.valueOf(b.table("customers").size()));
            data.put("caigou", String.valueOf(b.table("purchases").size()));
            int projects = 0;
            for (Object o : b.table("orders")) {
                projects += ((JSONObject) o).get("orderProjectInfo") == null ? 0 : 1;
            }
            data.put("gongcheng", String.valueOf(projects));
            return data;
        });
        b.on("api/ApiStatistic/Statistic_Customer", r -> customer(b, r));
        b.on("api/ApiStatistic/Statistic_CaiGouData", r -> purchase(b, r));
        b.on("api/ApiStatistic/Statistic_GongChengData", r -> project(b, r));
        b.on("api/ApiStatistic/UserModelForStatistic", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : b.table("users")) {
                if (Arrays.asList(((JSONObject) o).getString("RoleIds").split(",")).contains(r.str("roleId"))) {
                    rows.add(o);
                }
            }
            return rows;
        });
        b.on("api/ApiStatistic/CompanyForStatistic", r -> b.table("companies"));
        b.on("api/ApiStatistic/FenBaoShangForStatistic", r -> b.table("subcontractors"));
    }

    /** Customers and orders of the region, users (SysUserID), dates and, for orders, the type. */
    static JSONObject customer(Backend b, Backend.Req r) {
        Set<Integer> all = new HashSet<>(), signed = new HashSet<>(), deposit = new HashSet<>(), design = new HashSet<>(),
                back = new HashSet<>(), backDeposit = new HashSet<>(), backDesign = new HashSet<>();
        for (Object o : b.table("customers")) {
            JSONObject c = (JSONObject) o;
            if (inScope(c, r, "SysUserID")) {
                all.add(c.getIntValue("CustomerID"));
            }
        }
        long depositSum = 0, designSum = 0, paid = 0, goods = 0, goodsSum = 0, total = 0, backNum = 0, backSum = 0,
                refund = 0, backDepositSum = 0, backDesignSum = 0;
        for (Object o : b.table("orders")) {
            JSONObject order = (JSONObject) o;
            if (!ofType(order, r) || !inScope(order, r, "SysUserID")) {
                continue;
            }
            int customer = order.getIntValue("CustomerID");
            if (all.contains(customer)) {
                signed.add(customer);
            }
            total += order.getLongValue("OrderTotalPrice");
            for (Object f : list(order, "lstFeeInfo")) {
                JSONObject fee = (JSONObject) f;
                long cost = fee.getLongValue("CostFee");
                int from = fee.getIntValue("FeeFrom");
                if (from == DEPOSIT && cost > 0) {
                    deposit.add(customer);
                    depositSum += cost;
                } else if (from == DEPOSIT) {
                    backDeposit.add(customer);
                    backDepositSum -= cost;
                } else if (from == DESIGN_FEE && cost > 0) {
                    design.add(customer);
                    designSum += cost;
                } else if (from == DESIGN_FEE) {
                    backDesign.add(customer);
                    backDesignSum -= cost;
                } else if (from == PAYMENT) {
                    paid += cost;
                }
            }
            for (Object d : list(order, "lstOrderDetail")) {
                JSONObject line = (JSONObject) d;
                long number = line.getLongValue("Number");
                goods += number;
                goodsSum += number * line.getLongValue("Price");
                if (returned(line)) {
                    back.add(customer);
                    backNum += number;
                    backSum += number * line.getLongValue("Price");
                    refund += line.getIntValue("ReturnState") == 3 ? number * line.getLongValue("Price") : 0;
                }
            }
        }
        // StatisticsCustomActivity casts the two customer counts to Integer
        JSONObject data = new JSONObject();
        data.put("kehushu_qianyue", signed.size());
        data.put("kehushu_quanbu", all.size());
        data.put("kehushu_weiqianyue", all.size() - signed.size());
        data.put("kehushu_dingjin", deposit.size());
        data.put("amount_dingjin", depositSum);
        data.put("kehushu_shejifei", design.size());
        data.put("amount_shejifei", designSum);
        data.put("num_chanpin", goods);
        data.put("amount_chanpin", goodsSum);
        data.put("amount_huikuan", paid);
        data.put("amount_dingdan", total);
        data.put("kehushu_tuihuo", back.size());
        data.put("num_tuihuo", backNum);
        data.put("kehushu_tuidingjin", backDeposit.size());
        data.put("amount_tuidingjin", backDepositSum);
        data.put("kehushu_tuishejifei", backDesign.size());
        data.put("amount_tuishejifei", backDesignSum);
        data.put("amount_tuihuo", backSum);
        data.put("amount_tuikuan", refund);
        return data;
    }

    /**
     * Purchase orders holding lines of orders of the type and region, for the supplier (CompanyID),
     * buyers (SysUserID) and purchase dates. Lines not yet in a purchase count as unsplit goods
     * by the order's date, whatever supplier or buyer is chosen.
     */
    static JSONObject purchase(Backend b, Backend.Req r) {
        Set<Integer> purchases = new HashSet<>(), customers = new HashSet<>(), backPurchases = new HashSet<>();
        long unsplit = 0, splitSum = 0, backNum = 0, backSum = 0, refund = 0;
        for (Object o : b.table("orders")) {
            JSONObject order = (JSONObject) o;
            if (!ofType(order, r) || !inRegion(order, r)) {
                continue;
            }
            for (Object d : list(order, "lstOrderDetail")) {
                JSONObject line = (JSONObject) d;
                long number = line.getLongValue("Number");
                JSONObject purchase = b.find("purchases", "PurchaseID", line.getIntValue("PurchaseID"));
                if (purchase == null) {
                    unsplit += inDates(order, r) ? number : 0;
                    continue;
                }
                if (!inDates(purchase, r) || !byUsers(purchase, r, "SysUserID")
                        || !matches(purchase, "CompanyID", r.str("CompanyID"))) {
                    continue;
                }
                purchases.add(purchase.getIntValue("PurchaseID"));
                customers.add(order.getIntValue("CustomerID"));
                splitSum += number * line.getLongValue("Price");
                if (returned(line)) {
                    backPurchases.add(purchase.getIntValue("PurchaseID"));
                    backNum += number;
                    backSum += number * line.getLongValue("ProductPurchasePrice");
                    refund += line.getIntValue("ReturnState") == 3 ? number * line.getLongValue("ProductPurchasePrice") : 0;
                }
            }
        }
        long amount = 0, paid = 0;
        for (int id : purchases) {
            JSONObject purchase = b.find("purchases", "PurchaseID", id);
            amount += purchase.getLongValue("PurchasePrice");
            paid += purchase.getLongValue("PurchasePayFee");
        }
        JSONObject data = new JSONObject();
        data.put("count_caigoudingdan", purchases.size());
        data.put("amount_caigoudingdan", amount);
        data.put("count_weichaidanshangpin", unsplit);
        data.put("count_yichaidankehu", customers.size());
        data.put("amount_fukuan", paid);
        data.put("amount_yichaidan", splitSum);
        data.put("count_tuihuodingdan", backPurchases.size());
        data.put("num_tuihuo", backNum);
        data.put("amount_tuihuo", backSum);
        data.put("amount_tuikuan", refund);
        return data;
    }

    /**
     * Orders with a project (orderProjectInfo) of the type, region, dates, project managers
     * (SysUserID against XiangMuUserID) and subcontractor (CompanyID). CheckState: 2 审核通过,
     * 3 验收通过, 4 交付完成.
     */
    static JSONObject project(Backend b, Backend.Req r) {
        int count = 0, passed = 0, accepted = 0, delivered = 0;
        long subcontract = 0, price = 0;
        for (Object o : b.table("orders")) {
            JSONObject order = (JSONObject) o;
            JSONObject info = order.getJSONObject("orderProjectInfo");
            if (info == null || !ofType(order, r) || !inScope(order, r, "XiangMuUserID")
                    || !matches(info, "OrderProjectCompanyID", r.str("CompanyID"))) {
                continue;
            }
            int state = order.getIntValue("CheckState");
            count++;
            passed += state >= 2 ? 1 : 0;
            accepted += state >= 3 ? 1 : 0;
            delivered += state == 4 ? 1 : 0;
            subcontract += info.getLongValue("FenBaoJinE");
            price += info.getLongValue("OrderProjectPrice");
        }
        JSONObject data = new JSONObject();
        data.put("count_shigong", count);
        data.put("count_shigongyanshou", passed);
        data.put("count_shejishiyanshou", accepted);
        data.put("count_jiaofuwancheng", delivered);
        data.put("amount_shigongfenbao", subcontract);
        data.put("amount_gongchengkuan", price);
        return data;
    }

    static JSONArray list(JSONObject order, String key) {
        return order.getJSONArray(key) == null ? new JSONArray() : order.getJSONArray(key);
    }

    /** ZhuangXiuType 0 or empty: every type. */
    static boolean ofType(JSONObject order, Backend.Req r) {
        return r.num("ZhuangXiuType") == 0 || order.getIntValue("ZhuangXiuType") == r.num("ZhuangXiuType");
    }

    static boolean inRegion(JSONObject row, Backend.Req r) {
        return r.num("RegionID") == 0 || row.getIntValue("RegionID") == r.num("RegionID");
    }

    /** Dates as yyyy-MM-dd, both ends included; an empty end is open. */
    static boolean inDates(JSONObject row, Backend.Req r) {
        String day = row.getString("CreateDateTime").substring(0, 10);
        return (r.str("startdate").isEmpty() || day.compareTo(r.str("startdate")) >= 0)
                && (r.str("enddate").isEmpty() || day.compareTo(r.str("enddate")) <= 0);
    }

    static boolean inScope(JSONObject row, Backend.Req r, String userKey) {
        return inRegion(row, r) && inDates(row, r) && byUsers(row, r, userKey);
    }

    /** The user ids in SysUserID (comma-separated) against the row's userKey; empty: everyone. */
    static boolean byUsers(JSONObject row, Backend.Req r, String userKey) {
        return r.str("SysUserID").isEmpty() || Arrays.asList(r.str("SysUserID").split(",")).contains(row.getString(userKey));
    }

    static boolean matches(JSONObject row, String key, String id) {
        return id.isEmpty() || id.equals(row.getString(key));
    }

    /** A line sent back: PurchaseProductState -1, its ReturnState 3 once refunded (已退货). */
    static boolean returned(JSONObject line) {
        return line.getIntValue("PurchaseProductState") == -1;
    }
}
