/*
 * Builds a dropdown popup that lets the user pick one of the departments cached in preferences,
 * and sends the user back to the login screen. The department list comes from SPUtil.readDepts.
 * The current selection comes from the stored department name and city. The caller owns the
 * PopupWindow and the change listener; the listener gets the checked button's id, and each
 * button's tag holds its department id.
 */
package com.evlevia.staff.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evlevia.staff.ActivityLogin;
import com.evlevia.staff.R;
import com.evlevia.staff.model.Dept;

import java.util.List;

public class PopupUtil {

    public static void showPopupChangeDepts(Activity activity, View v, PopupWindow pop, RadioGroup.OnCheckedChangeListener listner_checked_changedept,int width,int height){

        LayoutInflater inflater_swicth = LayoutInflater.from(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_changedept, null);
        //获取所有门店
        List<Dept> listDepts = SPUtil.readDepts(activity);

        RadioGroup group=(RadioGroup) view.findViewById(R.id.group_depts);

        // Key for spotting the active department: the stored name and city joined with a hyphen,
        // the same form as each button label, e.g. name "A" and city "B" give "A-B".
        String current=SPUtil.getCurrDeptName(activity)+"-"+SPUtil.getUserDeptCity(activity);

        // The null check means a missing cached list gives an empty group instead of an exception.
        for (int i=0;listDepts!=null && i<listDepts.size();i++) {
            Dept dept= listDepts.get(i);
            RadioButton temp=new RadioButton(activity);
            temp.setPadding(10,0,0,0);
            // The tag carries the department id, so the listener can tell which department a
            // checked button stands for.
            temp.setTag(dept.getDepartmentID());
            temp.setText(dept.getDepartmentName()+"-"+dept.getCity());
            // Compared case-insensitively; if several entries share the same name and city, each
            // is checked in turn and the group keeps only the last one added.
            if(current.equalsIgnoreCase(dept.getDepartmentName()+"-"+dept.getCity())){
                temp.setChecked(true);
            }
            group.addView(temp,RadioGroup.LayoutParams.WRAP_CONTENT,RadioGroup.LayoutParams.WRAP_CONTENT);

        }

        pop.setContentView(view);
        // Attached after the loop, so pre-checking the current department while the group is built
        // does not fire a department change.
        group.setOnCheckedChangeListener(listner_checked_changedept);

        pop.setWindowLayoutMode(RadioGroup.LayoutParams.WRAP_CONTENT,RadioGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // the popup or the back key dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.update();
        pop.showAsDropDown(v);
    }

    public static void jumpLoginActivity(Activity activity) {
        Intent myintent=new Intent(activity,ActivityLogin.class);
        activity.startActivity(myintent);
        // Finishing the current activity keeps it off the back stack, so pressing back on the
        // login screen does not return here.
        activity.finish();
    }

}
