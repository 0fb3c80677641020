/*
 * Stand-in for Android-PickerView 3.x's TimePickerView (com.bigkoo.pickerview), which the app's
 * registries don't serve: the builder the app calls, a dialog with a date choice (a platform
 * DatePicker set to the given date) above the app's custom layout, returnData() handing the
 * chosen day, at the given date's time of day, to the listener. The looks (colours, sizes,
 * labels) are accepted and left to the platform picker.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final DatePicker mDatePicker;
    private final View mCustomView;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
        mDialog = new Dialog(builder.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        mDatePicker = new DatePicker(builder.context);
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        mDatePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        content.addView(mDatePicker);
        mCustomView = LayoutInflater.from(builder.context).inflate(builder.layoutRes, content, false);
        content.addView(mCustomView);
        mDialog.setContentView(content);
        if (builder.customListener != null) {
            builder.customListener.customLayout(mCustomView);
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Hands the chosen day to the listener at the time of day of the date it was set to (now,
     * when none), which the hidden hour, minute and second choices keep; the picker stays open.
     */
    public void returnData() {
        Calendar chosen = (Calendar) (mBuilder.date != null ? mBuilder.date : Calendar.getInstance()).clone();
        chosen.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        mBuilder.listener.onTimeSelect(chosen.getTime(), mCustomView);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;
        private boolean outSideCancelable = true;
        private int layoutRes;
        private CustomListener customListener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            return this;
        }

        public Builder setCancelText(String text) {
            return this;
        }

        public Builder setSubmitText(String text) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setTitleSize(int size) {
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
