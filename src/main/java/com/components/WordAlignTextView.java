/*
 * Text view that draws its own text line by line from its layout, instead of calling the
 * superclass drawing. Each line except the last, unless it ends in a newline, is stretched across
 * the view width by sharing the free space evenly between characters. Every other line is drawn
 * plainly at the left padding. onDraw resets lineY and mViewWidth, and drawJustifiedLine reads
 * both, so it depends on being called from onDraw.
 */
package com.components;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

public class WordAlignTextView extends AppCompatTextView {

    public TextPaint mTextPaint;
    /**
     * Baseline y of the line being drawn, and the measured view width, both refreshed on every
     * draw.
     */
    public int lineY = 0, mViewWidth;

    public WordAlignTextView(Context context) {
        super(context);
        initPaint();
    }

    public WordAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public WordAlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        // This is the view's own paint, so size and typeface match; the text color is copied into
        // it once, here.
        mTextPaint = getPaint();
        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.drawableState = getDrawableState();
    }

    /**
     * 判断字符串是否需要两端对齐
     *
     * @param sentenceStr 要判断的字符串
     * @return 是否需要两端对齐
     */
    public final boolean shouldJustify(String sentenceStr) {
        //没有文本或是文本最后一个字符是换行,不需要对齐
        return sentenceStr.length() != 0 && sentenceStr.charAt(sentenceStr.length() - 1) != '\n';
    }

    /**
     * 按照要求进行绘制文本
     */
    @Override
    public void onDraw(Canvas canvas) {
        //初始化要绘制文本的坐标,设置初值为0
        lineY = 0;
        //获取当前View的宽度
        mViewWidth = getMeasuredWidth();

        // The first baseline sits one text size below the top of the view; top padding is not
        // added.
        lineY += getTextSize();
        String str = getText().toString();
        //获取文本的布局
        Layout layout = getLayout();

        int lineCounts = layout.getLineCount();
        for (int n = 0; n < lineCounts; n++) {
            //获取一行起始字符在整个字符串中的坐标
            int lineStart = layout.getLineStart(n);
            //获取一行结束字符在整个字符串中的坐标
            int lineEnd = layout.getLineEnd(n);
            // 获取当前行文字内容

            String lineString = str.substring(lineStart, lineEnd);


            if (shouldJustify(lineString)) {
                if (n != lineCounts - 1) {
                    // The width is measured on the line's original characters. drawJustifiedLine
                    // subtracts it, plus twice the left padding, from the view width to get the
                    // space to share out.
                    drawJustifiedLine(canvas, lineString, StaticLayout.getDesiredWidth(str, lineStart, lineEnd, mTextPaint));
                } else {
                    canvas.drawText(lineString, getPaddingLeft(), lineY, mTextPaint);
                }
            } else {
                canvas.drawText(lineString, getPaddingLeft(), lineY, mTextPaint);
            }
            //将要绘制的文本纵坐标按照行距增加一个行距的高度
            lineY += getLineHeight();
        }
    }

    /**
     * 判断字符串的开头是否空出了两个格
     */
    public final boolean startsWithIndent(String str) {
        // Needs at least four characters, the first two of them spaces.
        return str.length() > 3 && str.charAt(0) == ' ' && str.charAt(1) == ' ';
    }

    /**
     * 绘制两端对齐的文本
     */
    public final void drawJustifiedLine(Canvas canvas, String lineStr, float lineWidthNoSpace) {
        float x = 0;
        String justifiedStr = lineStr;
        //如果开头空出两格,先绘制缩进字符串并累加其宽度,然后去掉字符串的第一个字符
        if (startsWithIndent(lineStr)) {
            String indentStr = "";
            canvas.drawText(indentStr, x + getPaddingLeft(), lineY, mTextPaint);
            x += StaticLayout.getDesiredWidth(indentStr, mTextPaint);
            // Only the first character is removed, so the second space stays and gets a slot like
            // any other character.
            justifiedStr = justifiedStr.substring(1);
        }
        //将除首行缩进空格之外的文字绘制出来
        float spacing = (mViewWidth - lineWidthNoSpace - getPaddingLeft() * 2) / (justifiedStr.length() - 1);
        for (int i = 0; i < justifiedStr.length(); i++) {
            String c = String.valueOf(justifiedStr.charAt(i));
            float charWidth = StaticLayout.getDesiredWidth(c, mTextPaint);
            canvas.drawText(c, x + getPaddingLeft(), lineY, mTextPaint);
            x += charWidth + spacing;
        }
    }

}
