// Stand-in backend: audits. An order goes through the audit steps (AuditType) of "orderAudits":
// first audits (Level 1) 2 订单优惠 -> 3 订单 -> 4 成本 -> 8 采购经理 -> 5 项目经理, each passed on to the
// auditors chosen in the app, from CheckState 1 (已提交审核) to 2 (审核通过); second audits (Level 2)
// 2 -> 3 -> 4, open to everyone. A row with AuditStatus 1 (待审核) or 0 (驳回, back with its reason)
// waits on AuditUserID (0: anyone); a done row is 2 (通过) or 3 (驳回). Each step done is written to the
// order's audit trail (lstCheck, the Key/Value rows of GetOrderAuditDetail). 验收/交付 move CheckState
// 2 -> 3 验收通过 -> 4 交付完成. A return ("returns", one order line each) moves by ReturnState:
// 4 退货审核中 -> 1 设计经理同意 -> 2 采购经理同意 -> 3 已退货, or 0 拒绝退货.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AuditApi {

    static final Map<Integer, String> NAMES = new HashMap<>();
    static final Map<Integer, Integer> NEXT = new HashMap<>(), NEXT2 = new HashMap<>();

    static {
        NAMES.put(2, "订单优惠审核");
        NAMES.put(3, "订单审核");
        NAMES.put(4, "成本审核");
        NAMES.put(5, "项目经理审核");
        NAMES.put(8, "采购经理审核");
        NEXT.put(2, 3);
        NEXT.put(3, 4);
        NEXT.put(4, 8);
        NEXT.put(8, 5);
        NEXT2.put(2, 3);
        NEXT2.put(3, 4);
    }

    static void register(final Backend b) {
        b.on("api/OrderState/GetAuditOrderList", r -> auditList(b, r, 1));
        b.on("api/OrderState/GetAuditFeeOrderList2", r -> auditList(b, r, 2));
        b.on("api/OrderState/GetAuditOrderList2", r -> auditList(b, r, 2));
        b.on("api/OrderState/GetFinancialAuditOrderList2", r -> auditList(b, r, 2));
        b.on("api/OrderState/SaveOrderAuditForRole", r -> audit(b, r, 1));
        b.on("api/OrderState/SaveOrderAuditForRole2", r -> audit(b, r, 2));
        b.on("api/OrderState/GetUserModelForRoles", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : b.table("users")) {
                JSONObject user = (JSONObject) o;
                boolean inRegion = r.num("regionID") == 0;
                for (Object g : StatisticApi.list(user, "lstRegion")) {
                    inRegion |= ((JSONObject) g).getIntValue("RegionID") == r.num("regionID");
                }
                if (inRegion && hasRole(user, r.str("roleIds"))) {
                    JSONObject row = (JSONObject) user.clone();
                    row.remove("Pwd");
                    rows.add(row);
                }
            }
            return rows;
        });
        // 验收: state 2 未验收 (CheckState 2), 1 已验收; 交付: state 2 未交付 (CheckState 3), 1 已交付
        b.on("api/OrderState/GetYanShouOrderList", r -> checkList(b, r, 2));
        b.on("api/OrderState/GetJiaoFuOrderList", r -> checkList(b, r, 3));

        b.on("api/OrderState/ReturnOrderListSJ", r -> returnList(b, r, 4));
        b.on("api/OrderState/ReturnOrderListCG", r -> returnList(b, r, 1));
        b.on("api/OrderState/ReturnOrderListCGY", r -> returnList(b, r, 2));
        b.on("api/OrderState/ReturnOrderDetail", r -> {
            JSONObject back = (JSONObject) returnRow(b, r.num("orderdetailID")).clone();
            back.put("ROrderInfo", OrderRecordApi.order(b, b.get("orders", "OrderID", back.getIntValue("OrderID"))));
            return back;
        });
        // 设计经理同意 1, 采购经理同意 2, 拒绝 0
        b.on("api/OrderState/AuditReturnOrder", r -> {
            JSONArray info = JSON.parseArray(r.str("strInfo"));
            for (int i = 0; i < info.size(); i++) {
                int state = info.getJSONObject(i).getIntValue("State");
                int from = state == 2 ? 1 : 4;
                returnTo(b, info.getJSONObject(i).getIntValue("Id"), state, from, state == 0 ? 1 : from);
            }
            return "true";
        });
        // 采购员: 同意退货 (isAgree 1) 已退货, 否则拒绝
        b.on("api/Purchase/SaveOrderPurchaseForReturn", r -> {
            if (returnRow(b, r.num("orderDetailID")).getIntValue("PurchaseID") != r.num("purchaseID")) {
                throw new Backend.Fail("记录不存在");
            }
            returnTo(b, r.num("orderDetailID"), r.num("isAgree") == 1 ? 3 : 0, 2, 2);
            return "true";
        });
    }

    /** Orders waiting at this step for the logged-in user, filtered and paged as the lists send them. */
    private static JSONArray auditList(Backend b, Backend.Req r, int level) {
        JSONObject me = r.me();
        JSONArray rows = new JSONArray();
        for (Object o : b.table("orders")) {
            JSONObject order = (JSONObject) o;
            JSONObject open = open(b, order, level, me);
            if (open != null && open.getIntValue("AuditType") == r.num("type") && canAudit(me, open)
                    && listed(order, r)) {
                JSONObject row = OrderRecordApi.order(b, order);
                row.put("OrderAudit", orderAudit(order, open));
                rows.add(row);
            }
        }
        return Backend.page(rows, r.num("pageIndex"));
    }

    /**
     * Pass (state 1) closes the step and opens the next one for the chosen users (sysuserid, first
     * audits) or for everyone (second audits); after the last first audit the order is 审核通过 and
     * the chosen user its 项目专员. Reject (state 0) sends the order back one step, to the one who
     * passed it on, with the reason (text); from the first step back to the designer (已保存).
     */
    private static String audit(Backend b, Backend.Req r, int level) {
        JSONObject me = r.me();
        JSONObject order = b.get("orders", "OrderID", r.num("orderid"));
        JSONObject open = open(b, order, level, me);
        if (open == null || open.getIntValue("AuditType") != r.num("type") || !canAudit(me, open)) {
            throw new Backend.Fail("该订单不在您的审核中");
        }
        int type = open.getIntValue("AuditType");
        List<String> users = Arrays.asList(r.str("sysuserid").split(","));
        if (level == 1 && r.num("state") == 1 && (r.str("sysuserid").isEmpty() || r.str("sysuserid").equals("0"))) {
            throw new Backend.Fail("请选择审核人员");
        }
        for (Object o : b.table("orderAudits")) {
            JSONObject row = (JSONObject) o;
            if (row.getIntValue("OrderID") == order.getIntValue("OrderID") && row.getIntValue("Level") == level
                    && row.getIntValue("AuditStatus") <= 1) {
                row.put("AuditStatus", r.num("state") == 1 ? 2 : 3);
                row.put("AuditStatusText", name(level, type) + (r.num("state") == 1 ? "通过" : "驳回"));
                row.put("AuditText", r.str("text"));
                row.put("AuditUserID", me.getIntValue("Id"));
                row.put("AuditUserName", me.getString("UserName"));
            }
        }
        trail(order, me.getString("UserName") + ": " + name(level, type)
                + (r.num("state") == 1 ? "通过" : "驳回,原因: " + r.str("text")));
        if (r.num("state") == 1) {
            Integer next = (level == 1 ? NEXT : NEXT2).get(type);
            if (next == null && level == 1) {
                order.put("XiangMuUserID", Integer.parseInt(users.get(0)));
                order.put("CheckState", 2);
            }
            for (int i = 0; next != null && i < (level == 1 ? users.size() : 1); i++) {
                int user = level == 1 ? Integer.parseInt(users.get(i)) : 0;
                addStep(b, order, level, next, user, 1, "", me.getIntValue("Id"));
            }
        } else {
            Integer back = null;
            for (Map.Entry<Integer, Integer> step : (level == 1 ? NEXT : NEXT2).entrySet()) {
                back = step.getValue() == type ? step.getKey() : back;
            }
            if (back != null) {
                addStep(b, order, level, back, open.getIntValue("FromSysUserID"), 0, r.str("text"), me.getIntValue("Id"));
            } else if (level == 1) {
                order.put("CheckState", 0);
            }
        }
        return "true";
    }

    private static JSONObject addStep(Backend b, JSONObject order, int level, int type, int user, int status, String text, int from) {
        JSONObject user0 = b.find("users", "Id", user);
        JSONObject row = new JSONObject(true);
        row.put("OrderAuditID", b.nextId("orderAudits", "OrderAuditID"));
        row.put("OrderID", order.getIntValue("OrderID"));
        row.put("Level", level);
        row.put("AuditType", type);
        row.put("AuditUserID", user);
        row.put("AuditUserName", user0 == null ? "" : user0.getString("UserName"));
        row.put("AuditStatus", status);
        row.put("AuditText", text);
        row.put("FromSysUserID", from);
        row.put("CreateTime", Backend.now());
        row.put("AuditStatusText", status == 1 ? "待" + name(level, type) : "审核被驳回");
        b.table("orderAudits").add(row);
        return row;
    }

    /**
     * The step an order waits at (its open row for me when there is one), or null. An order 已提交审核
     * without first audits starts them: 订单优惠审核 by the designer's direct leader.
     */
    static JSONObject open(Backend b, JSONObject order, int level, JSONObject me) {
        JSONObject open = null;
        boolean audited = false;
        for (Object o : b.table("orderAudits")) {
            JSONObject row = (JSONObject) o;
            if (row.getIntValue("OrderID") == order.getIntValue("OrderID") && row.getIntValue("Level") == level) {
                audited = true;
                if (row.getIntValue("AuditStatus") <= 1 && (open == null || me != null && canAudit(me, row))) {
                    open = row;
                }
            }
        }
        if (!audited && level == 1 && order.getIntValue("CheckState") == 1) {
            JSONObject designer = b.find("users", "Id", order.getIntValue("SysUserID"));
            open = addStep(b, order, 1, 2, designer == null ? 0 : designer.getIntValue("DirectLeader"), 1, "",
                    order.getIntValue("SysUserID"));
        }
        return open;
    }

    /**
     * OrderBean.OrderAudit of the order's first audits: the open step, else the last one done, else
     * null. SysUserID is the order's own, which the audit screens compare with the order's.
     */
    static JSONObject orderAudit(Backend b, JSONObject order) {
        JSONObject last = open(b, order, 1, null);
        for (Object o : b.table("orderAudits")) {
            JSONObject row = (JSONObject) o;
            if (last == null && row.getIntValue("OrderID") == order.getIntValue("OrderID") && row.getIntValue("Level") == 1) {
                last = row;
            }
        }
        return last == null ? null : orderAudit(order, last);
    }

    /** GetOrderInfo's order, with the OrderAudit of its first audits when it has them. */
    static JSONObject withAudit(Backend b, JSONObject order) {
        JSONObject audit = orderAudit(b, order);
        if (audit != null) {
            order.put("OrderAudit", audit);
        }
        return order;
    }

    private static JSONObject orderAudit(JSONObject order, JSONObject row) {
        JSONObject audit = new JSONObject(true);
        audit.put("OrderID", order.getIntValue("OrderID"));
        audit.put("SysUserID", order.getIntValue("SysUserID"));
        audit.put("AuditStatus", row.getIntValue("AuditStatus"));
        audit.put("AuditText", row.getString("AuditText"));
        audit.put("CreateTime", row.getString("CreateTime"));
        audit.put("FromSysUserID", row.getIntValue("FromSysUserID"));
        audit.put("DesignerID", order.getIntValue("SysUserID"));
        audit.put("AuditStatusText", row.getString("AuditStatusText"));
        return audit;
    }

    /** Adds a step to the order's audit trail. */
    private static void trail(JSONObject order, String value) {
        if (order.getJSONArray("lstCheck") == null) {
            order.put("lstCheck", new JSONArray());
        }
        JSONObject row = new JSONObject(true);
        row.put("Key", Backend.now());
        row.put("Value", value);
        order.getJSONArray("lstCheck").add(row);
    }

    /** 设计师验收/交付 of an order (api/project/YanShouOrder): state 1 moves CheckState on, else back to 0. */
    static String yanShou(Backend b, Backend.Req r) {
        JSONObject me = r.me();
        JSONObject order = b.get("orders", "OrderID", r.num("orderID"));
        int state = order.getIntValue("CheckState");
        if (state != r.num("oldCheckState") || state < 2 || state > 3) {
            throw new Backend.Fail("订单状态已变化");
        }
        if (r.num("state") == 1) {
            order.put("CheckState", state + 1);
            trail(order, me.getString("UserName") + ": " + (state == 2 ? "验收通过" : "交付完成"));
        } else {
            order.put("CheckState", 0);
            trail(order, me.getString("UserName") + ": 审核被驳回,原因: " + r.str("content"));
        }
        return "true";
    }

    /** An order as api/Project/ProjectOrderDetail answers it; its history is the audit trail. */
    static JSONObject orderDetail(Backend b, int id) {
        JSONObject detail = (JSONObject) b.get("orders", "OrderID", id).clone();
        detail.put("lstCheck", new JSONArray());
        return detail;
    }

    /** Orders of the designer (everyone's for 管理员) by CheckState. */
    private static JSONArray checkList(Backend b, Backend.Req r, int waiting) {
        JSONObject me = r.me();
        JSONArray rows = new JSONArray();
        for (Object o : b.table("orders")) {
            JSONObject order = (JSONObject) o;
            int state = order.getIntValue("CheckState");
            if ((r.num("state") == 2 ? state == waiting : state > waiting)
                    && (hasRole(me, "1") || order.getIntValue("SysUserID") == me.getIntValue("Id")) && listed(order, r)) {
                rows.add(OrderRecordApi.order(b, order));
            }
        }
        return Backend.page(rows, r.num("pageIndex"));
    }

    /** Returns at this ReturnState, as BackOrderBean / PurcStuffBackOrderBean rows. */
    private static JSONArray returnList(Backend b, Backend.Req r, int state) {
        newReturns(b);
        JSONArray rows = new JSONArray();
        for (Object o : b.table("returns")) {
            JSONObject back = (JSONObject) o;
            JSONObject order = b.get("orders", "OrderID", back.getIntValue("OrderID"));
            if (back.getIntValue("ReturnState") == state && listed(order, r)) {
                JSONObject row = (JSONObject) back.clone();
                row.put("ROrderInfo", OrderRecordApi.order(b, order));
                row.put("RPurchaseOrderInfo", b.find("purchases", "PurchaseID", back.getIntValue("PurchaseID")));
                rows.add(row);
            }
        }
        return Backend.page(rows, r.num("pageIndex"));
    }

    /** A line sent back by ReturnProduct (PurchaseProductState -1, ReturnState 4) becomes a return. */
    private static void newReturns(Backend b) {
        for (Object o : b.table("orders")) {
            JSONObject order = (JSONObject) o;
            for (Object d : StatisticApi.list(order, "lstOrderDetail")) {
                JSONObject line = (JSONObject) d;
                if (line.getIntValue("PurchaseProductState") == -1 && line.getIntValue("ReturnState") == 4
                        && b.find("returns", "OrderDetailID", line.getIntValue("OrderDetailID")) == null) {
                    JSONObject back = new JSONObject(true);
                    back.put("OrderDetailID", line.getIntValue("OrderDetailID"));
                    back.put("OrderID", order.getIntValue("OrderID"));
                    back.put("PurchaseID", line.getIntValue("PurchaseID"));
                    back.put("ReturnState", 4);
                    back.put("DesignerID", order.getIntValue("SysUserID"));
                    back.put("PurchaseManID", 0);
                    back.put("ReturnOrderDesc", "");
                    back.put("CreateDateTime", line.getString("ReturnLaunchTime") == null ? Backend.now() : line.getString("ReturnLaunchTime"));
                    b.table("returns").add(back);
                }
            }
        }
    }

    private static JSONObject returnRow(Backend b, int orderDetailId) {
        newReturns(b);
        return b.get("returns", "OrderDetailID", orderDetailId);
    }

    /** Moves a return waiting at one of the two states from to state, and its order line with it. */
    private static void returnTo(Backend b, int orderDetailId, int state, int from, int orFrom) {
        JSONObject back = returnRow(b, orderDetailId);
        if (back.getIntValue("ReturnState") != from && back.getIntValue("ReturnState") != orFrom) {
            throw new Backend.Fail("退货状态已变化");
        }
        back.put("ReturnState", state);
        for (Object d : StatisticApi.list(b.get("orders", "OrderID", back.getIntValue("OrderID")), "lstOrderDetail")) {
            JSONObject line = (JSONObject) d;
            if (line.getIntValue("OrderDetailID") == orderDetailId) {
                line.put("PurchaseProductState", -1);
                line.put("ReturnState", state);
            }
        }
    }

    /** Region ("" or 0: all), order number or customer name (searchInfo) and 装修类型 of a list. */
    private static boolean listed(JSONObject order, Backend.Req r) {
        String search = r.str("searchInfo");
        return (r.num("regionID") == 0 || order.getIntValue("RegionID") == r.num("regionID"))
                && (r.num("ZhuangXiuType") == 0 || order.getIntValue("ZhuangXiuType") == r.num("ZhuangXiuType"))
                && (order.getString("OrderNumber").contains(search) || order.getString("CustomerName").contains(search));
    }

    /** 管理员 and 总经理 audit every order; others the steps given to them or to anyone. */
    private static boolean canAudit(JSONObject me, JSONObject open) {
        return hasRole(me, "1,9") || open.getIntValue("AuditUserID") == 0 || open.getIntValue("AuditUserID") == me.getIntValue("Id");
    }

    private static boolean hasRole(JSONObject user, String roleIds) {
        for (String role : user.getString("RoleIds").split(",")) {
            if (Arrays.asList(roleIds.split(",")).contains(role)) {
                return true;
            }
        }
        return false;
    }

    private static String name(int level, int type) {
        return level == 2 && type == 2 ? "设计经理审核" : NAMES.get(type);
    }

}
