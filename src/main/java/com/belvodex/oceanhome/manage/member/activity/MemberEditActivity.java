/*
 * Form screen for adding or editing a member: it binds phone, password and score inputs plus two
 * ArrorText rows whose values come from pickers. Tapping the sex row opens an OptionPicker of two
 * options, and tapping the birthday row opens a year-month-day DatePicker. Each picker writes its
 * choice back to its row with setGreenTitle, so the chosen value is held only as the row's shown
 * text. The title and top-right label are set in code, and iniIntent and iniData are empty, so the
 * screen looks the same however it is opened.
 */
package com.belvodex.oceanhome.manage.member.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.customview.ArrorText;

/**
 * 添加/编辑会员
 */
public class MemberEditActivity extends BaseActivity {
    private TextView tv_title_top;
    private TextView tv_right_top;
    private EditText et_phone_member;
    private EditText et_pwd_member;
    private EditText et_score_member;
    private ArrorText at_sex_member;
    private ArrorText at_birthday_member;
    private Button btn_save_member;

    @Override
    public int setContentViewId() {
        return R.layout.activity_member_edit;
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
        // Title and right label are set here rather than from the intent, so the same text shows
        // every time.
        tv_title_top.setText("编辑会员");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("完成");

        et_phone_member = (EditText) findViewById(R.id.et_phone_member);
        et_pwd_member = (EditText) findViewById(R.id.et_pwd_member);
        et_score_member = (EditText) findViewById(R.id.et_score_member);
        at_sex_member = (ArrorText) findViewById(R.id.at_sex_member);
        at_birthday_member = (ArrorText) findViewById(R.id.at_birthday_member);

        btn_save_member = (Button) findViewById(R.id.btn_save_member);
    }

    @Override
    public void iniClick() {
        at_sex_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionPicker picker = new OptionPicker(MemberEditActivity.this, new String[]{"男", "女",});
                picker.setOffset(2);
                // Index 1 preselects the second array entry, 女, each time the picker opens; a new
                // picker is built on every tap, so an earlier choice is not preselected.
                picker.setSelectedIndex(1);
                picker.setTextSize(15);
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // The picked label is written straight to the row as display text.
                        at_sex_member.setGreenTitle(item);
                    }
                });
                picker.show();
            }
        });

        at_birthday_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0：年月日模式
                DatePicker picker = new DatePicker(MemberEditActivity.this, DatePicker.YEAR_MONTH_DAY);
                // Only dates between the start and end set here can be picked.
                picker.setRangeStart(1900, 1, 1);
                picker.setRangeEnd(2018, 1, 1);
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The row shows the three strings the picker passes, joined with hyphens;
                        // e.g. 1990, 05 and 12 become 1990-05-12.
                        at_birthday_member.setGreenTitle(year + "-" + month + "-" + day);
                    }
                });
                picker.show();
            }
        });

    }

    @Override
    public void iniIntent(Intent it) {

    }

    @Override
    public void iniData() {

    }
}
