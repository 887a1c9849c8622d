/*
 * Holds one text sticker's style: shadow radius, offset and colour, outline colour, the bold,
 * italic, underline and strikethrough flags, alignment, and a plain flag. Values are gathered in
 * TextStyleBuilder and copied field by field by the constructor; after that, setters change them
 * in place. Switching any of the four decorations on clears plain, switching one off leaves plain
 * as it is, and clearDecorations switches all four off and sets plain.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.text.style;

import android.text.Layout;

public class TextStyle {
    private int shadowRadius;
    private int outlineColor;
    private int shadowOffset;
    private int shadowColor;
    /**
     * True when the style counts as undecorated; the decoration setters and clearDecorations keep
     * it in step, but setPlain writes it directly without looking at the other flags.
     */
    private boolean plain;
    private boolean bold;
    private boolean italic;
    private boolean underline;
    private boolean strikethrough;
    /**
     * Holds Layout.Alignment values; TextStyleFragment sets ALIGN_NORMAL, ALIGN_CENTER or
     * ALIGN_OPPOSITE.
     */
    private Layout.Alignment alignment;
    /**
     * Copies every builder field; a field the builder never set keeps its Java default of 0, false
     * or a null alignment.
     */
    public TextStyle(TextStyleBuilder builder){
        this.shadowRadius = builder.shadowRadius;
        this.outlineColor = builder.outlineColor;
        this.shadowOffset = builder.shadowOffset;
        this.shadowColor = builder.shadowColor;
        this.plain = builder.plain;
        this.bold = builder.bold;
        this.italic = builder.italic;
        this.underline  = builder.underline;
        this.strikethrough = builder.strikethrough;
        this.alignment = builder.alignment;
    }

    public void setShadowOffset(int shadowOffset) {
        this.shadowOffset = shadowOffset;
    }

    public int getShadowOffset() {
        return shadowOffset;
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getOutlineColor() {
        return outlineColor;
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
        // Only switching on touches plain. For example, bold on makes plain false; bold off again
        // leaves plain false until clearDecorations or setPlain(true).
        if (underline) plain = false;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isStrikethrough() {
        return strikethrough;
    }

    public boolean isPlain() {
        return plain;
    }

    public boolean isUnderline() {
        return underline;
    }

    /**
     * Shadow, outline colour and alignment are left unchanged.
     */
    public void clearDecorations() {
        bold = italic = underline = strikethrough = false;
        plain = true;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
        if (bold) plain = false;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
        if (italic) plain = false;
    }

    public void setStrikethrough(boolean strikethrough) {
        this.strikethrough = strikethrough;
        if (strikethrough) plain = false;
    }

    public void setPlain(boolean plain) {
        // Changes only this flag; setPlain(true) leaves any decoration flags that are on still
        // set.
        this.plain = plain;
    }
    /**
     * Setters return this for chaining; unlike TextStyle, the builder ties plain to no other flag,
     * so its value is taken exactly as given.
     */
    public static class TextStyleBuilder {
        private int shadowRadius;
        private int outlineColor;
        private int shadowOffset;
        private int shadowColor;
        private boolean plain;
        private boolean bold;
        private boolean italic;
        private boolean underline;
        private boolean strikethrough;
        private Layout.Alignment alignment;
        public TextStyleBuilder(){

        }
        /**
         * Each call creates a new TextStyle, so one builder can produce several independent
         * styles.
         */
        public TextStyle build(){
            return new TextStyle(this);
        }

        public TextStyleBuilder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public TextStyleBuilder setOutlineColor(int outlineColor) {
            this.outlineColor = outlineColor;
            return this;
        }

        public TextStyleBuilder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }


        public TextStyleBuilder setUnderline(boolean underline) {
            this.underline = underline;
            return this;
        }

        public TextStyleBuilder setItalic(boolean italic) {
            this.italic = italic;
            return this;
        }

        public TextStyleBuilder setShadowOffset(int shadowOffset) {
            this.shadowOffset = shadowOffset;
            return this;
        }

        public TextStyleBuilder setStrikethrough(boolean strikethrough) {
            this.strikethrough = strikethrough;
            return this;
        }

        public TextStyleBuilder setPlain(boolean plain) {
            this.plain = plain;
            return this;
        }

        public TextStyleBuilder setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public TextStyleBuilder setAlignment(Layout.Alignment alignment) {
            this.alignment = alignment;
            return this;
        }
    }
}
