package jp.co.zaltefen.trans2.tc.model.image;

import java.awt.Dimension;

/**
 * 画像使用目的 Enum
 */
public enum ImgUseType {

    /** 計算書左上表示LOGO */
    TC_SOA_PDF_LOGO(0),

    /** 計算書右下表示印影 */
    TC_SOA_PDF_SIGN(1),

    ;

    /** 使用目的説明文字列 */
    protected static final String[] UseNotes = new String[] { //
    "<html>計算書の左上に表示するロゴの画像<br>" //
            + "　※幅185px高さ50pxまでの画像が指定可能です。</html>", //
            "<html>計算書の右下に表示するサインの画像<br>" //
                    + "　※幅270px幅250pxまでの画像が指定可能です。</html>" //
    };

    /** 最大幅高さ指定 */
    protected static final Dimension[] ImgMaxSizes = new Dimension[] { //
    new Dimension(185, 50), // 計算書の左上に表示するロゴの画像
            new Dimension(270, 250) // 計算書の右下に表示するサインの画像
    };

    /** 使用目的 */
    protected int useType;

    /**
     * コンストラクタ
     * 
     * @param useType
     */
    private ImgUseType(int useType) {
        this.useType = useType;
    }

    /**
     * 使用目的説明文字列の取得
     * 
     * @param useType
     * @return String
     */
    public static String getNote(ImgUseType useType) {
        return getNote(useType.value());
    }

    /**
     * 使用目的説明文字列の取得
     * 
     * @param useType
     * @return String
     */
    public static String getNote(int useType) {
        // UseNotes is indexed by the code, so each constant's code must equal its position in the
        // array; a code outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
        return UseNotes[useType];
    }

    /**
     * 最大幅、高さの取得
     * 
     * @param useType
     * @return Dimension
     */
    public static Dimension getMaxSize(ImgUseType useType) {
        return getMaxSize(useType.value());
    }

    /**
     * 最大幅、高さの取得
     * 
     * @param useType
     * @return Dimension
     */
    public static Dimension getMaxSize(int useType) {
        // The same index rule applies as for UseNotes, so a new constant needs a note and a size
        // at its code's position. For example, code 1 gives 270 by 250.
        return ImgMaxSizes[useType];
    }

    /**
     * 使用目的のコード値の取得
     * 
     * @return int
     */
    public int value() {
        return useType;
    }

    /**
     * 使用目的の数の取得
     * 
     * @return int
     */
    public static int getMaxType() {
        // The count comes from UseNotes, not values(); storeBaseData creates one entry for each
        // code from 0 to this count minus 1.
        return UseNotes.length;
    }
}
