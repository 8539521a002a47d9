/*
 * Shows a modal notice with a title, a scrollable message and two buttons, built from resources
 * looked up by name. Callers chain setters, attach a listener and call show. The first show runs
 * onCreate, which inflates the layout, finds the views, applies the stored texts and wires the
 * buttons. show runs refreshView again each time, so texts set since the last display reach the
 * views. Button taps only reach the listener; the dialog does not dismiss itself.
 */
package com.welretia.sdk.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class NoticeUtil extends Dialog {

    private OnClickBottomListener onClickBottomListener;
    private String title;
    private String message;
    private String negtive;
    private String positive;
    private int imageResId;
    private Context context;
    private TextView tv_message, tv_title;
    private Button negtiveBn, positiveBn;

    public NoticeUtil(Context context) {
        // The style, layout and view ids are all looked up by name and type through
        // ResourceHelper.
        super(context, ResourceHelper.getResource(context,"atdialog","style"));
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView makes the window call onContentChanged, which sets the width before
        // initView runs.
        setContentView(ResourceHelper.getResource(context,"notice_view","layout"));
        setCanceledOnTouchOutside(false);
        // initView must come first, since refreshView and initEvent both use the views it finds.
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
        // Lets text beyond the line cap set in initView scroll.
        tv_message.setMovementMethod(ScrollingMovementMethod.getInstance());//文字可滑动
    }

    private void initView() {
        tv_title = findViewById(ResourceHelper.getResource(context, "tv_title", "id"));
        tv_message = findViewById(ResourceHelper.getResource(context, "tv_message", "id"));
        negtiveBn = findViewById(ResourceHelper.getResource(context, "negtiveBn", "id"));
        positiveBn = findViewById(ResourceHelper.getResource(context, "positiveBn", "id"));

        Configuration mConfiguration = getContext().getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        // Landscape caps the message at 8 lines and portrait at 14; any other orientation value
        // keeps the layout's limit.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            tv_message.setMaxLines(8);
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            tv_message.setMaxLines(14);
        }

    }

    private void refreshView() {
        // This method only ever makes the title visible; an empty title leaves the visibility the
        // layout gives it.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }

        // An empty message keeps whatever text the view already shows.
        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        }

        // Null or empty labels fall back to built-in default captions.
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("确定");
        }

        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        } else {
            negtiveBn.setText("取消");
        }
    }

    public NoticeUtil setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    public String getTitle() {
        return this.title;
    }

    public NoticeUtil setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMessage() {
        return this.message;
    }

    public NoticeUtil setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getNegtive() {
        return this.negtive;
    }

    public NoticeUtil setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public String getPositive() {
        return this.positive;
    }

    public NoticeUtil setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    public NoticeUtil setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    /**
     * On the first call super.show runs onCreate, so refreshView runs twice; later calls rely on
     * this one to apply changed texts.
     */
    @Override
    public void show() {
        super.show();
        refreshView();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = getDisplayMetrics(getContext());
            // The cast truncates: a 1080-pixel screen gives 972, and 1081 pixels also gives 972.
            lp.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * With a null context or no window service the metrics stay at their zero defaults, so
     * onContentChanged would set a width of zero.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            }
        }
        return displayMetrics;
    }

}
