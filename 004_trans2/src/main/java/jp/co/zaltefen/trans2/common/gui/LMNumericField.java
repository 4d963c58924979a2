/*
 * Numeric field that supplies the amount renderer and editor for table columns. Its document keeps
 * only digits, minus signs and decimal points, and stops at the first line break, so a multi-line
 * paste only uses its first line. usePaste is false by default; LMAmountEditor reads it to decide
 * whether to set up paste handling.
 */
package jp.co.zaltefen.trans2.common.gui;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.PlainDocument;

import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericPlainDocument;

/**
 * 数値用
 */
public class LMNumericField extends TNumericField {

    /** エクセルコピペを使用する */
    protected boolean usePaste = false;

    /**
     * セルRendererを取得
     * 
     * @param tbl
     * @return セルRenderer component
     */
    public TableCellRenderer getCellRenderer(TTable tbl) {
        return new LMAmountRenderer(this, tbl);
    }

    /**
     * セルエディタを取得
     * 
     * @param tbl
     * @return セルエディタ
     */
    public TableCellEditor getCellEditor(TTable tbl) {

        // The inherited tableCellEditor flag is set before the editor is built, and only on this
        // path, not in getCellRenderer.
        tableCellEditor = true;
        return new LMAmountEditor(this, tbl);
    }

    /**
     * @return ドキュメント
     */
    protected PlainDocument createPlainDocument() {

        TNumericPlainDocument doc = new TNumericPlainDocument(this) {

            protected String checkNumStr(String input) {

                StringBuffer sb = new StringBuffer("");
                // Commas are removed and whitespace trimmed before the loop. Example: "
                // -1,234.5\n6" becomes "-1234.5\n6", and the loop stops at the newline, giving
                // "-1234.5". A letter, as in "12a3", is dropped, giving "123".
                String s = input.replaceAll(",", "").trim();

                for (int cnt = 0; cnt < s.length(); cnt++) {
                    String str = s.substring(cnt, cnt + 1);

                    // 改行の場合はそこまで
                    if ("\n".equals(str)) {
                        break;
                    }

                    if (",".equals(str) || str.matches("[0-9]") || "-".equals(str)
                        || ".".equals(str)) {

                        // "-"が無符号にしている場合は入力しない
                        if (isPositive && "-".equals(str)) {
                            continue;
                        }

                        sb.append(str);
                    }
                }
                return sb.toString();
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
