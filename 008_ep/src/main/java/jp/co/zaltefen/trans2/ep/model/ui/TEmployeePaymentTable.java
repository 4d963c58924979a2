/*
 * Sets up a check-box table of receipt number and payment day, keyed by the SC enum. The
 * constructor adds the columns in the enum's declared order.
 */
package jp.co.zaltefen.trans2.ep.model.ui;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * 前払金支払依頼決定処理テーブル
 */
public class TEmployeePaymentTable extends TTable {

    // カラム名定数クラス
    /** カラム名定数 */
    public enum SC {

        /** チェックボックス */
        CHK_BOX,

        /** 受取書No */
        ACCEPT_NO,

        /** 支払日 */
        PAYMENT_DAY,

        /** ヘッドエンティティ */
        ENTITY
    }

    /**
     * コンストラクター
     */
    public TEmployeePaymentTable() {
        initComponents();
    }

    /**
     * 初期化
     */
    protected void initComponents() {
        addColumn(SC.CHK_BOX, "", 30, TCheckBox.class);
        addColumn(SC.ACCEPT_NO, "C10373", 160);
        addColumn(SC.PAYMENT_DAY, "C01098", 160, SwingConstants.CENTER);
        // Same trailing ENTITY column as the sibling tables: an empty title, a width of -1 and a
        // false flag.
        addColumn(SC.ENTITY, "", -1, false);
    }
}
