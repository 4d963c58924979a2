/*
 * Popup calendar field for table date columns. LMDateEditor uses this instance as its editor,
 * while LMDateRenderer gets a new calendar of the same calendarType. On focus the field selects
 * all its text, first calling focusAdjustment when the text is not empty. Its document cuts any
 * insert longer than one character, such as a paste, down to its first line. If that line is 8 or
 * 9 bytes long, it is rewritten through LMPasteUtil.getDate and DateUtil.toYMDString. usePaste is
 * off by default and is read by LMDateEditor.
 */
package jp.co.zaltefen.trans2.common.gui;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TStringPlainDocument;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 日付入力（PopupCanlendar）
 */
public class LMPopupCalendar extends TPopupCalendar {

    /** エクセルコピペを使用する */
    protected boolean usePaste = false;

    /**
     * コンストラクタ
     */
    public LMPopupCalendar() {
        super();
    }

    /**
     * @param calType
     */
    public LMPopupCalendar(int calType) {
        super(calType);
    }

    /**
     * セルエディタを取得
     * 
     * @param tbl
     * @return エディタComponent
     */
    public TableCellEditor getCellEditor(TTable tbl) {
        tableCellEditor = true;
        return new LMDateEditor(this, tbl);
    }

    /**
     * セル表示用コンポーネント取得
     * 
     * @param tbl
     * @return 表示用Componennt
     */
    public TableCellRenderer getCellRenderer(TTable tbl) {
        // ポップアップカレンダーを作成して設定する。
        return new LMDateRenderer(new LMPopupCalendar(calendarType), tbl);
    }

    /**
     * フォーカス時のイベント
     */
    protected void focusGainedAction() {
        // When the text is empty, focusAdjustment is skipped and only selectAll runs.
        if (Util.isNullOrEmpty(getText())) {
            selectAll();
            return;
        }

        // focusを調整する
        focusAdjustment();

        // 選択状態
        selectAll();
    }

    /**
     * 文書モデルの生成
     * 
     * @return PlainDocument
     */
    protected PlainDocument createPlainDocument() {
        TStringPlainDocument doc = new TStringPlainDocument(this) {

            @Override
            public void remove(int offs, int len) throws BadLocationException {
                // クリアする
                if (clearOldValueByReplesedText) {
                    // The inherited clearOldValueByReplesedText flag decides whether the old text
                    // is cleared before the normal removal.
                    clearOldText();
                }
                super.remove(offs, len);
            }

            @Override
            public void insertString(int offs, String str, AttributeSet a)
                throws BadLocationException {
                // LIST対応
                if (Util.avoidNull(str).length() > 1) {
                    String[] arr = LMPasteUtil.getArray(str, "\n");
                    str = arr[0];

                    // バイト数が8か9の場合
                    int len = Util.avoidNull(str).getBytes().length;
                    if (len == 8 || len == 9) {
                        // 日付文字列に変換する。
                        String str2 = DateUtil.toYMDString(LMPasteUtil.getDate(str));

                        // If the date conversion gives null or empty, the first line is inserted
                        // unchanged.
                        if (!Util.isNullOrEmpty(str2)) {
                            str = str2;
                        }
                    }
                }

                super.insertString(offs, str, a);
            }
        };
        return doc;
    }

    /**
     * @return usePaste
     */
    public boolean isUsePaste() {
        return this.usePaste;
    }

    /**
     * @param usePaste 設定する usePaste
     */
    public void setUsePaste(boolean usePaste) {
        this.usePaste = usePaste;
    }
}
