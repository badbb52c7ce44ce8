/*
 * Holds the HTTP endpoint addresses that the app's network calls use, all built by joining one
 * base address with a relative API path. Nothing is computed at run time: every field is a static
 * final String made of literals and other such constants, so each one is a compile-time constant.
 * Java copies the value of a compile-time constant into every class that reads it when that class
 * is compiled. After the base address or a path changes, those reading classes must be recompiled
 * too, or they keep the old value. The endpoints are grouped by the server section in their path:
 * Account, UserManage, Common, Product, ShejiShi, OrderState, Purchase, Project and ApiStatistic.
 */
package com.belvodex.oceanhome.common.constants;

/**
 * Only static constants are declared here and no instance state exists, so readers use the class
 * name, as in ConstantUrl.GET_ORDER_LIST, and never need an object. The names are not unique by
 * path. GET_PINLEI_LIST and GET_PRODUCTCATEGORY resolve to the same Common/GetProductCategoryList
 * address. RETURN_ORDER_INFO and RETURN_ORDER_DETAIL both resolve to OrderState/ReturnOrderDetail.
 * Changing one of those paths therefore does not change the other name's address. Both lines have
 * to be edited to keep the pair in step.
 */
public class ConstantUrl {


    /**
     * Base address from which every other field is derived, including IMG_URL, which is exactly
     * this value with nothing appended. It ends in a slash and every path appended below starts
     * without one, so each join yields exactly one slash. If the trailing slash were dropped,
     * every endpoint would run the port number straight into "api". The result would be a
     * malformed address for all requests at once. To point the app at a different server, edit
     * only this value, and keep the scheme, host, port and final slash.
     */
    public static final String url = "http://203.0.113.10:9200/";
    /**
     * Worked join: the base address plus "api/Account/Login" gives the base address immediately
     * followed by api/Account/Login, with no extra separator. Every other endpoint below is formed
     * the same way. The exception is IMG_URL, which appends nothing. This field and url are the
     * only ones named in lower case. The rest use upper-case names, so a search by naming pattern
     * will miss these two.
     */
    public static final String login = url + "api/Account/Login";

    //图片地址路径
    public static final String IMG_URL = url;

    //图片上传
    public static final String ADD_IMG = url + "api/UploadFile/AddImg";

    //获取验证码
    public static final String GET_VALIDATECODE = url + "api/Account/GetValidateCode";

    //判断验证码是否正确
    public static final String ISTRUE_VALIDATECODE = url + "api/Account/IsTrueValidateCode";

    //登录成功后，根据用户ID得到员工所属菜单的ID列表
    public static final String GET_MENUTREE = url + "api/UserManage/GetMenuTree";

    //获取员工信息
    public static final String GET_USERINFO = url + "api/Account/Get";

    //修改密码
    public static final String CHANGE_PASSWORD = url + "api/Account/ChangePassword";

    //修改个人信息
    public static final String CHANGE_USERINFO = url + "api/Account/ChangeUserInfo";

    //获取员工列表
    public static final String GET_EMPLOYEEINFO_LIST = url + "api/UserManage/GetUserInfoList";

    //获取员工角色列表
    public static final String GET_ROLELIST = url + "api/UserManage/GetRoleList";

    //增加员工
    public static final String ADD_EMPLOYEEINFO = url + "api/UserManage/AddUserInfo";

    //修改员工信息
    public static final String UPDATE_EMPLOYEE = url + "api/UserManage/UpdateSysUser";

    //删除人员
    public static final String DEL_EMPLOYEEINFO = url + "api/UserManage/DelUserInfo";

    //得到用户的信息
    public static final String GET_USERDETAIL_INFO = url + "api/UserManage/GetUserInfo";

    //获取产品分类列表(通用接口）
    public static final String GET_PRODUCTCATEGORY = url + "api/Common/GetProductCategoryList";

    //增加产品分类(通用接口）
    public static final String ADD_PRODUCTCATEGORY = url + "api/Common/AddProductCategory";

    //修改产品分类(通用接口）
    public static final String UPDATE_PRODUCTCATEGORY = url + "api/Common/UpdateProductCategory";

    //删除产品分类(通用接口）
    public static final String DEL_PRODUCTCATEGORY = url + "api/Common/DelProductCategory";

    //根据分类ID得到品牌列表(通用接口）
    public static final String GETBRANDINFO_BYCATEGORYID = url + "api/Common/GetBrandInfoByCategoryID";

    //添加品牌信息(通用接口）
    public static final String ADD_BRANDINFO = url + "api/Common/AddBrandInfo";

    //修改品牌信息(通用接口）
    public static final String UPDATE_BRANDINFO = url + "api/Common/UpdateBrandInfo";

    //删除品牌信息(通用接口）
    public static final String DEL_BRAND = url + "api/Common/DelBrand";

    //获取产品库列表(新)
    public static final String GET_PRODUCT_LIST = url + "api/Product/GetProductList";

    //新增产品(新)
    public static final String ADD_PRODUCT = url + "api/Product/AddProduct";

    //更新产品信息(新)
    public static final String UPDATE_PRODUCT = url + "api/Product/UpdateProduct";

    //删除产品信息(新)
    public static final String DELETE_PRODUCTINFO = url + "api/Product/DeleteProductInfo";

    //得到产品详情(新)
    public static final String GET_PRODUCTINFO = url + "api/Product/GetProductInfo";

    //获取套餐列表(新)
    public static final String GET_PACKAGELIST = url + "api/Product/GetPackageList";

    //添加套餐(新)
    public static final String ADD_PACKAGE = url + "api/Product/AddPackage";

    //修改套餐(新)
    public static final String UPDATE_PACKAGE = url + "api/Product/UpdatePackage";

    //得到套餐详细(新)
    public static final String GET_PACKAGEINFO = url + "api/Product/GetPackageInfo";

    //删除套餐信息(新)
    public static final String DELETE_PACKAGEINFO = url + "api/Product/DeletePackageInfo";

    // 产品分类(服务类分类)
    public static final String GET_PINLEI_LIST = url + "api/Common/GetProductCategoryList";

    //区域列表
    public static final String GET_REGION = url + "api/Common/GetRegion";

    //产品类型列表
    public static final String GET_PRODUCTTYPE_LIST = url + "api/Common/GetProductTypeList";

    //增加产品类别
    public static final String ADD_PRODUCTTYPE = url + "api/Common/AddProductType";

    //修改产品类别
    public static final String UPDATE_PRODUCTTYPE = url + "api/Common/UpdateProductType";

    //删除产品类别
    public static final String DEL_PRODUCTTYPE = url + "api/Common/DelProductType";

    //增加区域信息
    public static final String ADD_REGIONINFO = url + "api/Common/AddRegionInfo";

    //修改区域
    public static final String UPDATE_REGIONINFO = url + "api/Common/UpdateRegionInfo";

    //删除区域
    public static final String DEL_REGIONINFO = url + "api/Common/DelRegionInfo";

    //创建订单
    public static final String ADD_ORDER = url + "api/ShejiShi/AddOrder";

    //获取订单列表
    public static final String GET_ORDER_LIST = url + "api/ShejiShi/GetOrderList";

    //确认满减金额
    public static final String MANJIAN_LIST = url + "api/ShejiShi/ManJianList";

    //订单详情
    public static final String GET_ORDER_INFO = url + "api/ShejiShi/GetOrderInfo";

    //订单详情(设计随)
    public static final String RETURN_ORDER_INFO = url + "api/OrderState/ReturnOrderDetail";

    //退货
    public static final String RETURN_PRODUCT = url + "api/ShejiShi/ReturnProduct";
    //OrderState/ReturnOrderListCGY
    public static final String RETURN_ORDERLIST_CGY = url + "api/OrderState/ReturnOrderListCGY";

    //采购及采购员审核
    public static final String RETURN_ORDERLIST_CG = url+"api/OrderState/ReturnOrderListCG";

    //设计随节点订单
    public static final String RETURN_ORDERLIST_SJ = url+"api/OrderState/ReturnOrderListSJ";

    //客户列表
    public static final String GET_CUSTOMER_LIST = url + "api/UserManage/GetCustomerList";

    //客户信息
    public static final String GET_CUSTOMER_INFO = url + "api/UserManage/GetCustomerInfo";

    //添加客户
    public static final String ADD_CUSTOMER = url + "api/UserManage/AddCustomer";

    //更新客户信息
    public static final String UPDATE_CUSTOMER_INFO = url + "api/UserManage/UpdateCustomerInfo";

    //删除客户
    public static final String DEL_CUSTOMER = url + "api/UserManage/DelCustomer";

    //取消订单
    public static final String CANCEL_ORDER = url + "api/ShejiShi/CancelOrder";

    //获取供应商
    public static final String SUPPLIER_LIST = url + "api/Common/GetCompanyList";

    //增加供应商信息
    public static final String SUPPLIER_ADD = url + "api/Common/AddCompany";

    //更新供应商信息
    public static final String SUPPLIER_UPDATE = url + "api/Common/UpdateCompanyInfo";

    //删除供应商
    public static final String SUPPLIER_DEl = url + "api/Common/DelCompany";

    //待拆分采购单
    public static final String UNSPLIT_ORDER_LIST = url + "api/Purchase/UnSplitPurchaseList";

    //采购订单列表
    public static final String PURCHASE_ORDER_LIST = url + "api/Purchase/PurchaseList";

    //采购详情
    public static final String PURCHASE_ORDER_INFO = url + "api/Purchase/PurchaseDetail";

    //上传订单采购数据
    public static final String PURCHASE_ORDER_SAVE = url + "api/Purchase/SaveOrderPurchasePayFeeInfo";

    //订单拆分-获取所有需拆分的采购订单
    public static final String SPLIT_ORDER_LIST = url + "api/Purchase/SplitPurchaseList";

    //订单拆分详情
    public static final String SPLIT_ORDER_DETAIL = url + "api/Purchase/SplitPurchaseDetail";

    //订单拆分提交
    public static final String SPLIT_ORDER_SUBMIT = url + "api/Purchase/SaveSplitPurchaseDetail";

    //拆分
    public static final String SPLIT_ORDER = url + "api/Purchase/SplitProduct";

    //订单审核详情
    public static final String GET_ORDERAUDIT = url + "api/OrderState/GetOrderAuditDetail";

    //订单审核列表
    public static final String AUDIT_ORDERLIST = url + "api/OrderState/AuditOrderList";

    //订单审核通过
    public static final String AUDIT_ORDER = url + "api/OrderState/AuditOrder";

    //退单详情
    public static final String RETURN_ORDER_DETAIL = url + "api/OrderState/ReturnOrderDetail";

    //退单审核通过
    public static final String AUDIT_RETURN = url + "api/OrderState/AuditReturnOrder";

    //订单对应的退单的采购信息
    public static final String SAVEORDER_PURCHASE_FORRETURN = url + "api/Purchase/SaveOrderPurchaseForReturn";

    //(通用接口）获取banner图片
    public static final String GET_BANNER_IMG = url + "api/Common/GetBannerImg";
    //(通用接口）获取获取公司信息
    public static final String GET_COMPANYINFO = url + "api/Common/GetCompanyInfo";
    //财务收银员得到签约的合同申请标识未付款的合同
    public static final String GET_COMPANY_CONTRACTLIST = url + "api/Common/GetCompanyContractList";
    //(通用接口）合同详情
    public static final String GET_COMPANY_CONTRACTINFO = url + "api/Common/GetContractDetail";
    //获取统计消息信息
    public static final String GET_MSG = url + "api/Common/GetStatisticMsgInfo";

    //品牌列表
    public static final String GET_BRANDINFO_LIST = url + "api/Common/GetBrandInfoList";

    //获取版本信息
    public static final String GET_VERSION_INFO = url + "api/Common/GetVersioninfo";

    //添加订单对应的支付信息
    public static final String ADD_ORDER_PAYFEEINFO = url + "api/ShejiShi/AddOrderPayFeeInfo";

    //项目经理的项目审核,得到毛胚状态的订单
    public static final String MAOPI_ORDERLIST = url + "api/Project/MaoPiOrderList";

    //项目订单详情
    public static final String PROJECT_ORDERDETAIL = url+"api/Project/ProjectOrderDetail";



    //施工订单进度报价里面，项目的保存

    public static final String SAVE_PROJECT_ORDERINFO = url+"api/Project/SaveProjectOrderInfo";

    //填写采购信息后进行报价
    public static final String SAVE_TOCHECK = url+"api/Project/SaveToCheck";


    //jiaofu订单列表

    public static final String GET_JIAOFU_ORDERLIST = url+"api/OrderState/GetJiaoFuOrderList";


    //交付部  验收

    public static final String YANSHOU_ORDER = url+"api/project/YanShouOrder";

    //交付部  验收列表

    public static final String GET_YANSHOU_ORDERLIST = url+"api/OrderState/GetYanShouOrderList";

    //企业信息数据统计(企业负责人专用)

    public static final String COMPANYFOR_STATISTIC = url+"api/ApiStatistic/CompanyForStatistic";

    //员工信息数据统计
    public static final String USERMODEL_FORSTATISTIC = url+"api/ApiStatistic/UserModelForStatistic";

    //分包商数据统计(分包商用)
    public static final String FENBAOSHANGFOR_STATISTIC = url+"api/ApiStatistic/FenBaoShangForStatistic";

    //客户数据统计
    public static final String STATISTIC_CUSTOMER = url+"api/ApiStatistic/Statistic_Customer";

    //首页数据统计
    public static final String STATISTIC_INDEX = url+"api/ApiStatistic/Statistic_Index";

    //工程数据统计
    public static final String STATISTIC_PROJECT = url+"api/ApiStatistic/Statistic_GongChengData";

    //采购数据统计
    public static final String STATISTIC_PURCHASE = url+"api/ApiStatistic/Statistic_CaiGouData";

    //精装订单

    public static final String JINGZHUANG_ORDERLIST = url+"api/Project/JingZhuangOrderList";
    //软装订单

    public static final String RUANZHUANG_ORDERLIST = url+"api/Project/RuanZhuangOrderList";

    //采购及采购员易手费审核列表

    public static final String AUDIT_FEEORDERLIST = url+"api/OrderState/AuditFeeOrderList";

    //审核人ID,审核节点ID,审核人前台审核标识

    public static final String AUDIT_INFO_SAVE = url+"api/OrderState/SaveOrderAuditForRole";

    //易手费
    public static final String AUDIT_INFO_SAVE2 = url+"api/OrderState/SaveOrderAuditForRole2";


    //易手费审核  财务审核列表

    public static final String FINANCIAL_AUDIT_ORDERLIST = url+"api/OrderState/FinancialAuditOrderList";

    //得到易手费审核列表

    public static final String YOUHUI_AUDIT_ORDER_LIST2 = url+"api/OrderState/GetAuditFeeOrderList2";

    //得到订单审核列表

    public static final String AUDIT_ORDER_LIST2 = url+"api/OrderState/GetAuditOrderList2";


    //获取针对该登陆者的审核单
    public static final String GET_AUDITORDER_LIST = url+"api/OrderState/GetAuditOrderList";

    //获取指定人进行审核

    public static final String GET_AUDIT_USER = url+"api/OrderState/GetUserModelForRoles";

    //查看财务已经审核完了的被驳回的订单

    public static final String FINANCIAL_AUDIT_ORDER_LIST2 = url+"api/OrderState/GetFinancialAuditOrderList2";

    }
