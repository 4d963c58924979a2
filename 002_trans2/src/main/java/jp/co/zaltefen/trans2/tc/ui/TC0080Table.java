package jp.co.zaltefen.trans2.tc.ui;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.table.TBaseCellRenderer;

/**
 * TC0080 ImageMaster 以外は作成しない
 */
public class TC0080Table extends TTable {

    /**
     * テーブルのヘッダー部以外の描画クラス
     */
    class CellRenderer extends TBaseCellRenderer {

        /**
         * コンストラクタ
         * 
         * @param table 対象となるテーブル
         */
        public CellRenderer(TTable table) {
            super(table);
        }

        /**
         * 値設定。<br>
         * 値の種類に合わせて、適切な操作を行う。
         * 
         * @param value セットする値
         */
        @Override
        public void setValue(Object value) {

            // Only values whose class is exactly ImageIcon are drawn as icons; anything else,
            // including subclasses, goes to the base renderer. A null cell value also goes
            // to the base renderer.
            if (value != null && value.getClass().equals(ImageIcon.class)) {
                // 画像設定
                setIcon((Icon) value);
                setHorizontalAlignment(SwingConstants.CENTER);

            } else {
                super.setValue(value);
            }
        }
    }

    /**
     * 描画メソッド。CellRendererクラスをセルにセット。<br>
     * データ行の描画オブジェクトを変更する。
     */
    public void setCellRender() {
        // 描画タイプの設定
        TableColumnModel tcm = getColumnModel();

        // Starts at 1 to leave the hidden bean column alone. Only columns present at call time get
        // this renderer.
        for (int i = 1; i < tcm.getColumnCount(); i++) {
            TableColumn tc = getColumnModel().getColumn(i);
            tc.setCellRenderer(new CellRenderer(this));
        }
    }

    /**
     * 最終行の行のサイズを指定本数分上げる。
     * 
     * @param height
     */
    public void setLastRowHeight(int height) {
        // Assumes at least one row. It is called right after addRow; on an empty table the row
        // index would be -1.
        seRowHeight(getRowCount() - 1, height);
    }

    /**
     * 指定行の行のサイズを指定本数分上げる。
     * 
     * @param row
     * @param height
     */
    public void seRowHeight(int row, int height) {
        // 行ヘッダの行の高さを設定
        rowHeaderView.setRowHeight(row, height);
        // The row header and the table are set together so their rows stay aligned.
        table.setRowHeight(row, height);
    }

}
