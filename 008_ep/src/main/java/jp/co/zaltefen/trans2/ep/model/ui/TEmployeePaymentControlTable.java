/*
 * Sets up a check-box table of receipt number, payee name and payment date, keyed by the SC enum
 * constants. The constructor adds the columns in the same order that the enum declares them.
 */
package jp.co.zaltefen.trans2.ep.model.ui;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * 計上振分テーブル
 */
public class TEmployeePaymentControlTable extends TTable {

    // カラム名定数クラス
    /** カラム名定数 */
    public enum SC {

        /** チェックボックス */
        CHK_BOX,

        /** 受取書NO */
        ACCEPT_NO,

        /** 精算先名称 */
        PAYMENT_NAME,

        /** 精算書支払日 */
        PAYMENT_DATE,

        /** ヘッドエンティティ */
        ENTITY
    }

    /**
     * コンストラクター
     */
    public TEmployeePaymentControlTable() {
        initComponents();
    }

    /**
     * 初期化
     */
    protected void initComponents() {
        addColumn(SC.CHK_BOX, "", 30, TCheckBox.class);
        addColumn(SC.ACCEPT_NO, "C01100", 150, SwingConstants.CENTER);
        addColumn(SC.PAYMENT_NAME, "C02920", 130);
        addColumn(SC.PAYMENT_DATE, "C00156", 125, SwingConstants.RIGHT);
        // The ENTITY column is added last with an empty title, a width of -1 and a false flag,
        // unlike the sized and titled columns above it.
        addColumn(SC.ENTITY, "", -1, false);
    }
}
