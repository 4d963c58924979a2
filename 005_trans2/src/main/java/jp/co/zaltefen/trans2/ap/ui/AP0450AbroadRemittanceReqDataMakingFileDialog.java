/*
 * A dialog built on TDialog shows a table of planned overseas remittance payout lines with Make
 * (F8) and Cancel (F12) buttons in the header. initComponents creates the buttons, panel and table
 * and registers the table columns. allocateComponents sizes and places them in the header and body
 * panels inherited from TDialog, and setTabIndex sets the focus order. allocateComponents and
 * setTabIndex dereference the fields created in initComponents, so that method must run first.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * 海外送金依頼データの作成を行うためのダイアログの表示を行う
 * クラスです。<BR>
 * このダイアログから明細内容を確認し、依頼データの作成を
 * 行えるようにします。<BR>
 */
public class AP0450AbroadRemittanceReqDataMakingFileDialog extends TDialog {

    /** コンポーネント[取消] */
    TButton btnCancel;

    /** コンポーネント[作成] */
    TButton btnMake;

    /** コンポーネント[出金予定内容]のエリア */
    TPanel pnlJournal;

    /** コンポーネント[出金予定内容] */
    TTable ssJournal;

    /** 支払伝票明細一覧テーブル列ID */
    public static enum SC {
        /**
         * The constants are listed in the same order as the addColumn calls in initComponents, and
         * each column is keyed by its constant.
         */
        accpNo, // 支払番号
        bankAcctCd, // 口座銀行
        trsfDate, // 送金日付
        payDiv, // 送金区分
        no, // 仕訳NO
        payerCd, // 支払先コード
        payerName, // 支払先名称
        sendingBankCd, // 送金機関コード
        dispatchBankName, // 送金機関名
        sendingBranchCd, // 送金支店コード
        dispatchBranchName, // 送金支店名
        payMethodCd // 支払方法
    }

    /**
     * コンストラクタ。
     * 
     * @param parent
     * @param modal
     */
    public AP0450AbroadRemittanceReqDataMakingFileDialog(Frame parent, boolean modal) {
        super(parent, modal);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initComponents() {
        btnCancel = new TButton();
        btnMake = new TButton();
        pnlJournal = new TPanel();
        ssJournal = new TTable();
        // テーブル列情報をコンポーネントに設定
        ssJournal.addColumn(SC.accpNo, "C10373", 90); // 支払番号
        // Each addColumn call takes the column constant, a message ID for the header text and a
        // width, with an optional horizontal alignment as its fourth argument.
        ssJournal.addColumn(SC.bankAcctCd, "C01879", 100); // 口座銀行
        // The date and division columns pass SwingConstants.CENTER; the other columns use TTable's
        // default alignment.
        ssJournal.addColumn(SC.trsfDate, "C10365", 80, SwingConstants.CENTER); // 送金日付
        ssJournal.addColumn(SC.payDiv, "C00682", 60, SwingConstants.CENTER); // 送金区分
        ssJournal.addColumn(SC.no, "C00156", 50); // 仕訳NO
        ssJournal.addColumn(SC.payerCd, "C10366", 100); // 支払先コード
        ssJournal.addColumn(SC.payerName, "C10367", 200); // 支払先名称
        ssJournal.addColumn(SC.sendingBankCd, "C10368", 100); // 送金機関コード
        ssJournal.addColumn(SC.dispatchBankName, "C10206", 150); // 送金機関名
        ssJournal.addColumn(SC.sendingBranchCd, "C10369", 100); // 送金支店コード
        ssJournal.addColumn(SC.dispatchBranchName, "C10207", 150); // 送金支店名
        ssJournal.addColumn(SC.payMethodCd, "C00864", 100); // 支払方法
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void allocateComponents() {
        // ダイアログの設定
        this.setSize(510, 325);

        // コンポーネント[作成]の配置
        btnMake.setLangMessageID("C00193"); // 作成
        btnMake.setShortcutKey(KeyEvent.VK_F8);
        btnMake.setSize(25, 110);
        btnMake.setLocation(30, 10);
        pnlHeader.add(btnMake);

        // 行選択時にイベント発動
        ssJournal.addSpreadSheetSelectChange(btnMake);

        // コンポーネント[取消]の配置
        btnCancel.setLangMessageID("C00405"); // 取消
        btnCancel.setShortcutKey(KeyEvent.VK_F12);
        btnCancel.setSize(25, 110);
        // Cancel's x is computed from Make's current position and width plus a 5-pixel gap, so
        // Make must be sized and placed before this line.
        btnCancel.setLocation(btnMake.getX() + btnMake.getWidth() + 5, 10);
        pnlHeader.add(btnCancel);

        // コンポーネントボディの配置
        pnlBody.setLayout(null);

        // メインエリア
        pnlJournal.setLayout(new GridBagLayout());
        pnlJournal.setSize(400, 200);
        pnlJournal.setLocation(35, 10);

        // pnlBody has a null layout, so these constraints are ignored there and pnlJournal keeps
        // its explicit size and location. Inside pnlJournal's GridBagLayout, the weights of 1 and
        // BOTH fill stretch the table over the panel, with 5-pixel insets above and below.
        gc = new GridBagConstraints();
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(5, 0, 5, 0);
        pnlBody.add(pnlJournal, gc);
        pnlJournal.add(ssJournal, gc);
    }

    /**
     * タブインデックスの設定を行う
     */
    @Override
    public void setTabIndex() {
        // Focus moves from the table to Make, then to Cancel.
        ssJournal.setTabControlNo(1);
        btnMake.setTabControlNo(2);
        btnCancel.setTabControlNo(3);
    }
}
