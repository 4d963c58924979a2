/*
 * Builds the exchange rate bulk import screen: an import button bound to F9 in the header and a
 * three-column table filling the body. The table's columns are keyed by the SC constants for file
 * name, import time and message, with import time centred.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;

/**
 * 為替レート一括取込パネル
 */
public class MG0315RateDataLumpImportPanel extends TMainPanel {

    /** ヘッダコンポーネントの列情報用列挙型 */
    public enum SC {
        fileName,
        fileTakeInTime,
        message
    }

    /** 取込ボタン */
    public TButton btnTaleIn;

    /** 一覧テーブル */
    public TTable tbl;

    @Override
    public void initComponents() {

        // 取込ボタン
        btnTaleIn = new TButton();

        // 一覧テーブル
        tbl = new TTable();
        tbl.addColumn(SC.fileName, getWord("C11099"), 200);
        tbl.addColumn(SC.fileTakeInTime, getWord("C11287"), 120, SwingConstants.CENTER);
        tbl.addColumn(SC.message, getWord("C10364"), 350);
    }

    /**
     * コンポーネント配置
     */
    @Override
    public void allocateComponents() {

        int x = 30;
        // 取込ボタン
        btnTaleIn.setLangMessageID("C00406");
        btnTaleIn.setShortcutKey(KeyEvent.VK_F9);
        btnTaleIn.setSize(25, 110);
        btnTaleIn.setLocation(x, 10);
        pnlHeader.add(btnTaleIn);

        // 一覧テーブル
        gc = new GridBagConstraints();
        // Weights of 1 in both directions with BOTH fill let the table grow with the body panel,
        // keeping a 10-pixel margin on each side.
        gc.fill = GridBagConstraints.BOTH;
        gc.weightx = 1d;
        gc.weighty = 1d;
        gc.insets = new Insets(10, 10, 10, 10);
        pnlBody.add(tbl, gc);
    }

    @Override
    public void setTabIndex() {

        int i = 1;
        // 取込ボタン
        btnTaleIn.setTabControlNo(i++);
    }
}
