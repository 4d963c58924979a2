/*
 * Lays out the ISO cash-in import screen: one import button in the header, bound to F9, and a
 * result table stretched over the body. The SC constants key the six table columns, which
 * AR0071CashInDataTakeInPanelCtrl fills by position.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;

/**
 * 入金データ取込画面(ISO)のView
 */
public class AR0071CashInDataTakeInPanel extends TMainPanel {

    /** 取込ボタン */
    public TButton btnTaleIn;

    /** テーブル */
    public TTable tbl;

    /**
     * Table カラム追加情報エラーID
     */
    public static enum SC {

        /** 取込ファイル名 */
        fileName,

        /** 取込時間 */
        fileTakeInTime,

        /** 口座・担当 */
        acctNo,

        /** ステートメントNo./証憑No. */
        stateNo,

        /** 項目名 */
        fieldName,

        /** メッセージ */
        message,
    }

    /**
     * 画面項目の動作制御。
     */
    public void initComponents() {

        // 取込ボタン
        btnTaleIn = new TButton();

        // テーブル
        tbl = new TTable();
        // Column order here must match the order in which the controller adds cells to each row:
        // file name, import time, account, statement number, field name, message.
        tbl.addColumn(SC.fileName, "C11099", 250);
        tbl.addColumn(SC.fileTakeInTime, "C11287", 120, SwingConstants.CENTER);
        tbl.addColumn(SC.acctNo, "C02062", 75);
        tbl.addColumn(SC.stateNo, "C11381", 150);
        tbl.addColumn(SC.fieldName, "C11382", 100);
        tbl.addColumn(SC.message, "C10364", 280);

    }

    /**
     * コンポーネントの配置。
     */
    public void allocateComponents() {

        int x = 30;

        // 取込ボタン
        btnTaleIn.setLangMessageID("C00406");
        btnTaleIn.setShortcutKey(KeyEvent.VK_F9);
        btnTaleIn.setSize(25, 110);
        btnTaleIn.setLocation(x, 10);
        pnlHeader.add(btnTaleIn);

        // テーブル
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.BOTH;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.insets = new Insets(10, 10, 10, 10);
        // Weights of 1 in both directions let the table take all spare body space, inside a
        // 10-pixel margin.
        pnlBody.add(tbl, gc);
    }

    /**
     * タブの順番を設定。
     */
    public void setTabIndex() {
        int i = 1;

        btnTaleIn.setTabControlNo(i++);
    }
}
