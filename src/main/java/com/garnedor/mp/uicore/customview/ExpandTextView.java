/*
 * Shows text capped at showLines lines, with a toggle label beneath it that expands to all lines
 * or collapses back. The cap comes from the showLines XML attribute, defaulting to 3. setText
 * stores the text, applies the current expand state, and registers a one-shot pre-draw check that
 * shows the toggle only when the laid-out text has more lines than showLines and isScal is true.
 * Tapping the toggle flips isExpand, swaps the label between "全文" (full text) and "收起" (collapse),
 * and reports the new state to the ExpandStatusListener.
 */
package com.garnedor.mp.uicore.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnedor.mp.uicore.R;

public class ExpandTextView extends LinearLayout {
    public static final int DEFAULT_MAX_LINES = 3;//默认是3行显示，多了折叠收起
    private int showLines;//设置展示的行数
    private ExpandStatusListener expandStatusListener;
    private TextView contentText;
    private TextView textPlus;
    /**
     * -1 marks no color set; setText reapplies textColor only when it differs from -1, and opaque
     * white also has the int value -1.
     */
    private int textColor = -1;
    private int textPlusColor = -1;
    private float textSize;
    /**
     * Only isScal gets the initializer; isExpand starts false, so the view begins collapsed.
     */
    private boolean isExpand,isScal = true;

    /**
     * 获取展开后的状态
     */
    public boolean isExpand() {
        return isExpand;
    }

    /**
     * 设置展开后的状态
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public void setExpandStatusListener(ExpandStatusListener expandStatusListener) {
        this.expandStatusListener = expandStatusListener;
    }

    /**
     * Skips initAttrs, so showLines is set directly to DEFAULT_MAX_LINES.
     */
    public ExpandTextView(Context context) {
        super(context);
        showLines = DEFAULT_MAX_LINES;
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initView();
    }

    //设置textColor
    public void setTextColor(int color) {
        this.textColor = color;
        contentText.setTextColor(color);
    }

    public void setScal(boolean scal) {
        // The line cap changes at once, but the next setText resets it from isExpand; after that
        // isScal only decides whether the toggle may appear.
        isScal = scal;
        if(scal){
            contentText.setMaxLines(Integer.MAX_VALUE);
        }else{
            contentText.setMaxLines(showLines);
        }
    }

    //设置收起文本的颜色
    public void setTextPlusColor(int color) {
        this.textPlusColor = color;
        textPlus.setTextColor(color);
    }

    //动态设置文字大小
    public void setTextSize(float dp) {
        this.textSize = dp;
        contentText.setTextSize(dp);
        textPlus.setTextSize(dp);
    }

    private void initView() {
        //方向竖直
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.uicore_layout_magic_text, this);
        //内容文本
        contentText = (TextView) findViewById(R.id.contentText);
        contentText.setMaxLines(showLines);
        if(showLines > 0){//设置展示的行数
            contentText.setMaxLines(showLines);
        }
        //收起或者展开按钮
        textPlus = (TextView) findViewById(R.id.textPlus);
        //点击效果
        textPlus.setOnClickListener(v -> {
            // The label text doubles as the state: "全文" means currently collapsed, so a tap
            // expands; any other label collapses.
            if ("全文".equals(textPlus.getText().toString().trim())) {
                contentText.setMaxLines(Integer.MAX_VALUE);
                textPlus.setText("收起");
                setExpand(true);
            } else {
                contentText.setMaxLines(showLines);
                textPlus.setText("全文");
                setExpand(false);
            }
            // The listener fires only on toggle taps; setExpand and setText never call it.
            if (expandStatusListener != null) {
                expandStatusListener.statusChange(isExpand());
            }
        });
    }

    //获取定义文件中设置的行数
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.ExpandTextView, 0, 0);
        // recycle runs in finally so the TypedArray is returned even if reading the attribute
        // throws.
        try {
            showLines = typedArray.getInt(R.styleable.ExpandTextView_showLines, DEFAULT_MAX_LINES);
        } finally {
            typedArray.recycle();
        }
    }

    //展示数据
    public void setText(CharSequence charSequence) {
        contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewTreeObserver obs = contentText.getViewTreeObserver();
                // Removing itself first makes the check run once per setText call, on the first
                // draw after the new text is laid out, when getLineCount is valid. Example:
                // showLines 3, text wrapping past 3 lines, isScal true and collapsed gives 3
                // visible lines and the label "全文".
                obs.removeOnPreDrawListener(this);
                if (contentText.getLineCount() > showLines) {
                    if(isScal){
                        if (isExpand) {
                            contentText.setMaxLines(Integer.MAX_VALUE);
                            textPlus.setText("收起");
                        } else {
                            contentText.setMaxLines(showLines);
                            textPlus.setText("全文");
                        }
                        textPlus.setVisibility(View.VISIBLE);
                    }else{
                        textPlus.setVisibility(View.GONE);
                    }
                } else {
                    textPlus.setVisibility(View.GONE);
                }
                return true;
            }
        });
        //设置字体颜色
        if (textColor != -1)
            contentText.setTextColor(textColor);
        //设置是否展开
        if (isExpand) {
            contentText.setMaxLines(Integer.MAX_VALUE);
        } else {
            contentText.setMaxLines(showLines);
        }
        //设置内容文本数据
        contentText.setText(charSequence);
        CharSequence text = contentText.getText();
        // Rebuilds the text so each URLSpan becomes a MyURLSpan with the same URL and range;
        // clearSpans drops every other span, such as styling, from the copy.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();
            for (URLSpan urlSpan : urlSpans) {
                // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at a link's end join that link.
                style.setSpan(new MyURLSpan(urlSpan.getURL(), getContext()), sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            contentText.setText(style);
        }
    }

    /**
     * 长按点击事件
     */
    public void addLongClickListener(OnLongClickListener onLongClickListener){
        // The listener goes on the content text only, so taps on the toggle label do not reach it.
        if(contentText != null){
            contentText.setOnLongClickListener(onLongClickListener);
        }
    }

    /**
     * 点击事件
     */
    public void addClickListener(OnClickListener onClickListener){
        if(contentText != null){
            contentText.setOnClickListener(onClickListener);
        }
    }

    /**
     * 展开状态变化
     */
    public interface ExpandStatusListener {
        void statusChange(boolean isExpand);
    }
}
