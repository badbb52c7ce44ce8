/*
 * Loads one supplier record from the server, lets the user edit it, and then either saves it back
 * or deletes it. iniIntent reads the supplier id. iniData shows a progress dialog and starts
 * httpGetCompanyInfo, whose callback stores the parsed record in supplier and fills the form
 * through setData. Pickers and dialogs wired in iniClick write their choices into the form and,
 * for most, straight into supplier, while plain text fields are copied into supplier only when the
 * top-right action is tapped. Update and delete both post asynchronously and, on success,
 * broadcast a SUPPLIER_LIST event and close the screen; every other outcome only dismisses the
 * progress dialog.
 */
package com.belvodex.oceanhome.manage.supplier.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.BrandInfoBean;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.PinleiBean;
import com.belvodex.oceanhome.common.bean.SupplierDetailBean;
import com.belvodex.oceanhome.common.customview.ArrorText;
import com.belvodex.oceanhome.common.dialog.BrandDialog;
import com.belvodex.oceanhome.common.dialog.CheckPinleiDialog;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.StringUtil;
import com.belvodex.oceanhome.common.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * Screen built on BaseActivity hooks; the view fields must be bound in iniView before iniClick
 * attaches listeners to them, and most listeners return early until supplier has been loaded.
 */
public class SupplierEditActivity extends BaseActivity {

    private TextView tv_title_top,tv_right_top;

    private Button btn_save_supplier, btn_del_supplier;
    private EditText et_sn_supplier;//供应商编号
    private EditText et_name_supplier;//客商名称
    private EditText et_faren_supplier;//法人代表
    private EditText et_lianxi_supplier;//联系人
    private EditText et_phone_supplier;//移动电话
    private EditText et_tel_supplier;//固定电话
    private EditText et_zhiwei_supplier;//职位
    private EditText et_zhizhaosn_supplier;//营业执照编号
    /**
     * A TextView rather than an EditText, because its text comes only from the date picker below
     * (year, month and day joined by dashes) or from setData after loading.
     */
    private TextView et_zzstartdate_supplier;//营业执照开始时间
    private TextView et_zzenddate_supplier;//营业执照结束时间
    private EditText et_money_supplier;//注册资本
    private EditText et_account_supplier;//银行账号
    private EditText et_address_supplier;//开户地址
    private EditText et_baozhiqi_supplier;//产品质保合同
    private EditText et_hezuo_supplier;//合作方式
    private EditText et_jiesuan_supplier;//结算方式

    private ArrorText at_zhiaodate_supplier;
    private ArrorText at_type_supplier;//纳税人类型
    private ArrorText at_county_supplier;//省市区
    private ArrorText at_xingzhi_supplier;//公司性质
    private ArrorText at_brand_supplier;//品牌
    private ArrorText at_pinlei_supplier;//品类

    /**
     * Comes from the launching Intent and is used only to build the load URL; update and delete
     * use the loaded record's company ID instead.
     */
    private int supplierId;//用来请求数据
    /**
     * The shared, mutable record behind the whole form: null until the load succeeds, then edited
     * in place by the pickers and the save action, and serialized by httpUpdateSupplier.
     */
    private SupplierDetailBean.InfoBean supplier;//供应商信息

    /**
     * Brand and category lists as last received from the server; setData turns them into
     * comma-joined names and IDs.
     */
    private List<SupplierDetailBean.InfoBean.LstBrandBean> lstBrand;
    private List<SupplierDetailBean.InfoBean.LstProductCategoryBean> lstProductCategory;

    @Override
    public int setContentViewId() {
        return R.layout.activity_supplier_edit;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void registerPresenter() {

    }

    @Override
    public void unRegisterPresenter() {

    }

    @Override
    public void iniView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("供应商编辑");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setText("完成");
        tv_right_top.setVisibility(View.VISIBLE);

        et_sn_supplier = (EditText) findViewById(R.id.et_sn_supplier);
        et_name_supplier = (EditText) findViewById(R.id.et_name_supplier);
        et_faren_supplier = (EditText) findViewById(R.id.et_faren_supplier);
        et_lianxi_supplier = (EditText) findViewById(R.id.et_lianxi_supplier);
        et_phone_supplier = (EditText) findViewById(R.id.et_phone_supplier);
        et_tel_supplier = (EditText) findViewById(R.id.et_tel_supplier);
        et_zhiwei_supplier = (EditText) findViewById(R.id.et_zhiwei_supplier);
        et_zhizhaosn_supplier = (EditText) findViewById(R.id.et_zhizhaosn_supplier);
        at_zhiaodate_supplier = (ArrorText) findViewById(R.id.at_zhiaodate_supplier);
        et_zzstartdate_supplier = (TextView) findViewById(R.id.et_zzstartdate_supplier);
        et_zzenddate_supplier = (TextView) findViewById(R.id.et_zzenddate_supplier);
        et_money_supplier = (EditText) findViewById(R.id.et_money_supplier);
        at_type_supplier = (ArrorText) findViewById(R.id.at_type_supplier);
        at_county_supplier = (ArrorText) findViewById(R.id.at_county_supplier);
        et_account_supplier = (EditText) findViewById(R.id.et_account_supplier);
        et_address_supplier = (EditText) findViewById(R.id.et_address_supplier);
        at_xingzhi_supplier = (ArrorText) findViewById(R.id.at_xingzhi_supplier);
        at_brand_supplier = (ArrorText) findViewById(R.id.at_brand_supplier);
        at_pinlei_supplier = (ArrorText) findViewById(R.id.at_pinlei_supplier);
        et_baozhiqi_supplier = (EditText) findViewById(R.id.et_baozhiqi_supplier);
        et_hezuo_supplier = (EditText) findViewById(R.id.et_hezuo_supplier);
        et_jiesuan_supplier = (EditText) findViewById(R.id.et_jiesuan_supplier);
        btn_save_supplier = (Button) findViewById(R.id.btn_save_supplier);
        btn_del_supplier = (Button) findViewById(R.id.btn_del_supplier);
        btn_del_supplier.setVisibility(View.VISIBLE);

    }

    @Override
    public void iniClick() {
        et_zzstartdate_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked parts are joined with dashes exactly as the picker delivers them; the
                // save action later copies this text into supplier as the license start date.
                DatePicker picker = new DatePicker(SupplierEditActivity.this, DatePicker.YEAR_MONTH_DAY);
                picker.setRangeStart(1900, 1, 1);//年-月-日
                picker.setRangeEnd(2100, 1, 1);//年-月-日
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        et_zzstartdate_supplier.setText(year + "-" + month + "-" + day);
                    }
                });
                picker.show();
            }
        });

        et_zzenddate_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker setup as the start date; the text becomes the license end date on
                // save.
                DatePicker picker = new DatePicker(SupplierEditActivity.this, DatePicker.YEAR_MONTH_DAY);
                picker.setRangeStart(1900, 1, 1);//年-月-日
                picker.setRangeEnd(2100, 1, 1);//年-月-日
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        et_zzenddate_supplier.setText(year + "-" + month + "-" + day);
                    }
                });
                picker.show();
            }
        });

        at_county_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAddressPicker();
            }
        });

        at_type_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns until the record is loaded, because the pick handler writes into
                // supplier.
                if (supplier == null) return;
                OptionPicker picker = new OptionPicker(SupplierEditActivity.this, new String[]{
                        "一般人", "小规模", "个体", "其他"
                });
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        at_type_supplier.setGreenTitle(item);
                        // Stores a 1-based code: picker index 0 for "一般人" becomes 1, and index 3
                        // for "其他" becomes 4, matching the values setData maps back to titles.
                        supplier.setTaxpayerType(index + 1);
                    }
                });
                picker.show();
            }
        });

        at_xingzhi_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No supplier guard is needed here because a pick only changes the shown title;
                // the save action later copies that title into supplier as the company nature.
                OptionPicker picker = new OptionPicker(SupplierEditActivity.this, new String[]{
                        "国有企业", "集体企业", "民营企业", "中外合资企业", "中外合作企业", "外商独资企业", "其它"
                });
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        at_xingzhi_supplier.setGreenTitle(item);
                    }
                });
                picker.show();
            }
        });

        btn_del_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created with an onSure override; only after confirming does the
                // progress dialog appear and the delete request go out with the loaded record's
                // company ID turned into a string.
                new ConfirmDialog(SupplierEditActivity.this, "是否删除？", "确定", "取消") {
                    @Override
                    public void onSure() {
                        showprogressDialog("正在提交...");
                        httpDelSupplier(supplier.getCompanyID() + "");
                    }
                };
            }
        });

        at_brand_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (supplier == null) return;
                new BrandDialog(SupplierEditActivity.this) {
                    @Override
                    public void onSure(List<BrandInfoBean> brandList){
                        // Builds parallel comma-separated strings from the chosen brands, with a
                        // comma before every item but the first; for brands with IDs 3 and 7 the
                        // IDs become "3,7". An empty list gives empty strings for both, which
                        // clears the shown title and the stored IDs.
                        String names = "";
                        String ids = "";
                        for (int i = 0; i < brandList.size(); i++) {
                            if (i == 0) {
                                names = names + brandList.get(i).getBrandName();
                                ids = ids + brandList.get(i).getBrandID();
                            } else {
                                names = names + "," + brandList.get(i).getBrandName();
                                ids = ids + "," + brandList.get(i).getBrandID();
                            }
                        }
                        at_brand_supplier.setGreenTitle(names);
                        supplier.setStrBrandIDs(ids);
                    }
                };
            }
        });
        at_pinlei_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (supplier == null) return;
                new CheckPinleiDialog(SupplierEditActivity.this) {
                    @Override
                    public void onSure(List<PinleiBean> pinleiList){
                        // Same joining as for brands, over the chosen categories; the ID string
                        // goes to strProductTypeIDs and is sent unchanged on save.
                        String names = "";
                        String ids = "";
                        for (int i = 0; i < pinleiList.size(); i++) {
                            if (i == 0) {
                                names = names + pinleiList.get(i).getProductCategoryName();
                                ids = ids + pinleiList.get(i).getProductCategoryID();
                            } else {
                                names = names + "," + pinleiList.get(i).getProductCategoryName();
                                ids = ids + "," + pinleiList.get(i).getProductCategoryID();
                            }
                        }
                        at_pinlei_supplier.setGreenTitle(names);
                        supplier.setStrProductTypeIDs(ids);
                    }
                };
            }
        });

        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved before the load completes, since every value below is written
                // into supplier.
                if (supplier == null) return;
                // Copies the text fields into the loaded record first, so the validation below and
                // httpUpdateSupplier both read from supplier rather than from the views.
                supplier.setCompanyName(et_name_supplier.getText().toString());
                supplier.setLegalRepresentative(et_faren_supplier.getText().toString());
                supplier.setContacts(et_lianxi_supplier.getText().toString());
                supplier.setMobilePhone(et_phone_supplier.getText().toString());
                supplier.setTelephone(et_tel_supplier.getText().toString());
                supplier.setPosition(et_zhiwei_supplier.getText().toString());
                supplier.setBusinessLicenseNumber(et_zhizhaosn_supplier.getText().toString());
                supplier.setBusinessLicenseStartDate(et_zzstartdate_supplier.getText().toString());
                supplier.setBusinessLicenseEndDate(et_zzenddate_supplier.getText().toString());
                supplier.setRegisteredCapital(et_money_supplier.getText().toString());
                supplier.setPosition(et_zhiwei_supplier.getText().toString());
                // The three area IDs are set only by the address picker, so a record that arrives
                // without them and is never re-picked gets empty strings before the form body is
                // built.
                if (supplier.getProvinceID() == null) {
                    supplier.setProvinceID("");
                }
                if (supplier.getCityID() == null) {
                    supplier.setCityID("");
                }
                if (supplier.getCountyID() == null) {
                    supplier.setCountyID("");
                }
                supplier.setBankAccount(et_account_supplier.getText().toString());
                supplier.setCardOpenAddress(et_address_supplier.getText().toString());
                // Company nature is taken from the title shown on at_xingzhi_supplier, which holds
                // either the loaded value or the last picked option.
                supplier.setCompanyNature(at_xingzhi_supplier.getGreenTitle().toString());
                supplier.setProductWarrantyContract(et_baozhiqi_supplier.getText().toString());
                supplier.setCooperationModeDesc(et_hezuo_supplier.getText().toString());
                supplier.setSettlementModeDesc(et_jiesuan_supplier.getText().toString());

                // Checks run in order and stop at the first failure, which shows one toast and
                // sends nothing. The mobile number must also pass StringUtil.phoneNumVerification.
                // Only when every check passes does the progress dialog show and the update start.
                if (supplier.getCompanyName().isEmpty()) {
                    ToastUtils.showMessage("客商名称不能为空");
                } else if (supplier.getLegalRepresentative().isEmpty()) {
                    ToastUtils.showMessage("法人代表不能为空");
                } else if (supplier.getContacts().isEmpty()) {
                    ToastUtils.showMessage("联系人不能为空");
                } else if (!StringUtil.phoneNumVerification(supplier.getMobilePhone())) {
                    ToastUtils.showMessage("移动电话错误");
                } else {
                    showprogressDialog("正在提交...");
                    httpUpdateSupplier();
                }
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {
        // An absent extra yields 0, which is then sent as the id of the load request.
        supplierId = it.getIntExtra("supplierId", 0);

    }

    @Override
    public void iniData() {
        // The progress dialog stays up until one of the four callbacks of httpGetCompanyInfo
        // dismisses it.
        showprogressDialog("正在加载...");
        httpGetCompanyInfo();
    }

    public void setAddressPicker() {
        // Reads the area tree from the "city.json" text through StringUtil.readText each time the
        // picker opens, and parses it with fastjson into provinces that the AddressPicker walks
        // down to city and county.
        ArrayList<Province> data = new ArrayList<>();
        String json = StringUtil.readText(SupplierEditActivity.this, "city.json");
        data.addAll(JSON.parseArray(json, Province.class));

        AddressPicker picker = new AddressPicker(this, data);
        picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The title is the three area names joined with no separator, and the three area
                // IDs are written straight into supplier, replacing any loaded ones.
                at_county_supplier.setGreenTitle(province.getAreaName() + city.getAreaName() + county.getAreaName());
                supplier.setProvinceID(province.getAreaId());
                supplier.setCityID(city.getAreaId());
                supplier.setCountyID(county.getAreaId());
            }
        });
        picker.show();
    }

    private void httpGetCompanyInfo() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Parses the whole response body into SupplierDetailBean. If parsing yields null,
                // supplier stays null and the form stays empty, which keeps the guarded pickers
                // and the save action inert.
                SupplierDetailBean supplierDetailBean = JSON.parseObject(data, SupplierDetailBean.class);
                dismissProgressdialog();
                if (supplierDetailBean != null) {
                    supplier = supplierDetailBean.getInfo();
                    setData(supplier);
                }
            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {
                dismissProgressdialog();
            }
        };
        // The id is appended to the query string and the request carries no body.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/GetCompanyInfo?id=" + supplierId, callBack);
    }

    /**
     * Fills the form from a freshly loaded record and derives the brand and category ID strings
     * that the save sends if the user does not pick them again.
     */
    private void setData(SupplierDetailBean.InfoBean suppl) {
        et_name_supplier.setText(suppl.getCompanyName());
        et_faren_supplier.setText(suppl.getLegalRepresentative());
        et_lianxi_supplier.setText(suppl.getContacts());
        et_phone_supplier.setText(suppl.getMobilePhone());
        et_tel_supplier.setText(suppl.getTelephone());
        et_zhiwei_supplier.setText(suppl.getPosition());
        et_zhizhaosn_supplier.setText(suppl.getBusinessLicenseNumber());
        // Drops the last eight characters of each date, so a value 19 characters long keeps its
        // first 11. Both date strings must be non-null and at least eight characters long here.
        et_zzstartdate_supplier.setText(suppl.getBusinessLicenseStartDate().substring(0, suppl.getBusinessLicenseStartDate().length() - 8));
        et_zzenddate_supplier.setText(suppl.getBusinessLicenseEndDate().substring(0, suppl.getBusinessLicenseEndDate().length() - 8));
        et_money_supplier.setText(suppl.getRegisteredCapital());
        // Maps the stored codes 1 to 4 back to the picker's labels; any other value leaves the
        // title as it was.
        if (suppl.getTaxpayerType() == 1) {
            at_type_supplier.setGreenTitle("一般人");
        } else if (suppl.getTaxpayerType() == 2) {
            at_type_supplier.setGreenTitle("小规模");
        } else if (suppl.getTaxpayerType() == 3) {
            at_type_supplier.setGreenTitle("个体");
        } else if (suppl.getTaxpayerType() == 4) {
            at_type_supplier.setGreenTitle("其他");
        }

        // The title is built from the names in the record, while the IDs sent on save stay the
        // record's own unless the address picker replaces them.
        at_county_supplier.setGreenTitle(suppl.getProvinceName() + suppl.getCityName() + suppl.getCountyName());

        et_account_supplier.setText(suppl.getBankAccount());
        et_address_supplier.setText(suppl.getCardOpenAddress());
        at_xingzhi_supplier.setGreenTitle(suppl.getCompanyNature());
        et_baozhiqi_supplier.setText(suppl.getProductWarrantyContract());
        et_hezuo_supplier.setText(suppl.getCooperationModeDesc());
        et_jiesuan_supplier.setText(suppl.getSettlementModeDesc());

        // A missing list still sets an empty ID string so the form body has a value; the brand
        // title is left unchanged in that case.
        if (suppl.getLstBrand() == null) {
            supplier.setStrBrandIDs("");
        } else {
            // Uses the same comma joining as the brand dialog: the first item gets no leading
            // comma, so IDs 3 and 7 yield "3,7".
            lstBrand = suppl.getLstBrand();
            String names = "";
            String ids = "";
            for (int i = 0; i < lstBrand.size(); i++) {
                if (i == 0) {
                    names = names + lstBrand.get(i).getBrandName();
                    ids = ids + lstBrand.get(i).getBrandID();
                } else {
                    names = names + "," + lstBrand.get(i).getBrandName();
                    ids = ids + "," + lstBrand.get(i).getBrandID();
                }
            }
            at_brand_supplier.setGreenTitle(names);
            supplier.setStrBrandIDs(ids);
        }

        // Categories follow the brand handling exactly, writing strProductTypeIDs instead.
        if (suppl.getLstProductCategory() == null) {
            supplier.setStrProductTypeIDs("");
        } else {
            lstProductCategory = suppl.getLstProductCategory();
            String names = "";
            String ids = "";
            for (int i = 0; i < lstProductCategory.size(); i++) {
                if (i == 0) {
                    names = names + lstProductCategory.get(i).getProductCategoryName();
                    ids = ids + lstProductCategory.get(i).getProductCategoryID();
                } else {
                    names = names + "," + lstProductCategory.get(i).getProductCategoryName();
                    ids = ids + "," + lstProductCategory.get(i).getProductCategoryID();
                }
            }
            at_pinlei_supplier.setGreenTitle(names);
            supplier.setStrProductTypeIDs(ids);
        }
    }

    /**
     * Sends every editable field of supplier as form fields, with TaxpayerType turned into text by
     * concatenating it with an empty string.
     */
    private void httpUpdateSupplier() {
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            // The failure, error and empty-response callbacks only dismiss the dialog, leaving the
            // screen open with the user's edits in supplier.
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // On success the toast is shown, the dialog is dismissed, a SUPPLIER_LIST event is
                // posted on the default EventBus, and the screen finishes, in that order.
                ToastUtils.showMessage("修改成功");
                dismissProgressdialog();
                EventBus.getDefault().post(new EventBusBundle("SUPPLIER_LIST", ""));
                finish();

            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {
                dismissProgressdialog();
            }
        };

        FormBody formBody = new FormBody.Builder()
                .add("CompanyName", supplier.getCompanyName())
                .add("LegalRepresentative", supplier.getLegalRepresentative())
                .add("Contacts", supplier.getContacts())
                .add("Position", supplier.getPosition())
                .add("Telephone", supplier.getTelephone())
                .add("MobilePhone", supplier.getMobilePhone())
                .add("BusinessLicenseNumber", supplier.getBusinessLicenseNumber())
                .add("BusinessLicenseStartDate", supplier.getBusinessLicenseStartDate())
                .add("BusinessLicenseEndDate", supplier.getBusinessLicenseEndDate())
                .add("CompanyNature", supplier.getCompanyNature())
                .add("RegisteredCapital", supplier.getRegisteredCapital())
                .add("TaxpayerType", "" + supplier.getTaxpayerType())
                .add("ProvinceID", supplier.getProvinceID())
                .add("CityID", supplier.getCityID())
                .add("CountyID", supplier.getCountyID())
                .add("BankAccount", supplier.getBankAccount())
                .add("CardOpenAddress", supplier.getCardOpenAddress())
                .add("ProductWarrantyContract", supplier.getProductWarrantyContract())
                .add("CooperationModeDesc", supplier.getCooperationModeDesc())
                .add("SettlementModeDesc", supplier.getSettlementModeDesc())
                .add("strBrandIDs", supplier.getStrBrandIDs())
                .add("strProductTypeIDs", supplier.getStrProductTypeIDs())
                .build();

        // The target is chosen by the record's own company ID, not by supplierId from the Intent.
        String path = "http://203.0.113.10:9200/api/Common/UpdateCompanyInfo?id=" + supplier.getCompanyID();

        OkhttpUtils.getInstance().AsynPost(path, formBody, callback);
    }


    /**
     * Receives the company ID already turned into text by the delete confirmation; it goes into an
     * "ids" query parameter and no body is sent.
     */
    private void httpDelSupplier(String id) {
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("删除成功");
                dismissProgressdialog();
                // Success ends the same way as the update: toast, dismiss, SUPPLIER_LIST event,
                // then finish.
                EventBus.getDefault().post(new EventBusBundle("SUPPLIER_LIST", ""));
                finish();

            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {
                dismissProgressdialog();
            }
        };


        String path = "http://203.0.113.10:9200/api/Common/DelCompany?ids=" + id;

        OkhttpUtils.getInstance().AsynPostNoParams(path, callback);
    }
}
