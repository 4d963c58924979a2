/*
 * Builds a fixed-layout settings dialog of ten check boxes in two columns plus two buttons. init
 * puts a body panel with no layout manager into a single GridBagLayout cell that fills the dialog.
 * allocateComponents then places each control on that panel by absolute coordinates, so init must
 * have run before it adds anything. initComponents must run before both allocateComponents and
 * setTabIndex, because they use every field it creates. Check box labels come from message IDs and
 * from the company's account configuration.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 自動消込科目設定ダイアログ
 */
public class GL5010AutoEraseSettingDialog extends TDialog {

    /** 部門チェックボックス */
    public TCheckBox chkDepartment;

    /** 得意先チェックボックス */
    public TCheckBox chkCustomer;

    /** 摘要チェックボックス */
    public TCheckBox chkRowRemark;

    /** HM1チェックボックス */
    public TCheckBox chkHm1;

    /** 管理1チェックボックス */
    public TCheckBox chkManagement1;

    /** 管理2チェックボックス */
    public TCheckBox chkManagement2;

    /** 管理3チェックボックス */
    public TCheckBox chkManagement3;

    /** 管理4チェックボックス */
    public TCheckBox chkManagement4;

    /** 管理5チェックボックス */
    public TCheckBox chkManagement5;

    /** 管理6チェックボックス */
    public TCheckBox chkManagement6;

    /** 閉じるボタン */
    public TButton btnClose;

    /** 確定ボタン */
    public TButton btnSettle;

    /**
     * コンポーネント初期化
     */
    public void initComponents() {
        // Creates every control before layout; allocateComponents and setTabIndex use these fields
        // directly, so calling either one first would throw NullPointerException. The fields are
        // public, so code outside this class can reach them.
        chkDepartment = new TCheckBox();
        chkCustomer = new TCheckBox();
        chkRowRemark = new TCheckBox();
        chkHm1 = new TCheckBox();
        chkManagement1 = new TCheckBox();
        chkManagement2 = new TCheckBox();
        chkManagement3 = new TCheckBox();
        chkManagement4 = new TCheckBox();
        chkManagement5 = new TCheckBox();
        chkManagement6 = new TCheckBox();
        btnClose = new TButton();
        btnSettle = new TButton();
    }

    /**
     * コンポーネント配置
     */
    public void allocateComponents() {
        // The dialog is a fixed 275x250. Column two ends at x=260 (140+120), which leaves 15
        // pixels to the right edge, so a wider shared size or a larger column gap would need a
        // larger dialog.
        this.setSize(275, 250);
        this.setTitle(getWord("C01824"));// 自動消込科目設定

        // Y間の幅を設定
        final int MARGIN_Y = 5;

        // Column one starts at (10,10). Each row moves down by the previous box's height plus
        // MARGIN_Y, so with the shared 120x20 size the rows land at y=10, 35, 60 and 85.
        int x = 10;
        int y = 10;

        // 共通サイズ
        Dimension size = new Dimension(120, 20);

        // 部門
        chkDepartment.setText(getWord("C00467"));
        chkDepartment.setSize(size);
        chkDepartment.setLocation(x, y);
        pnlBody.add(chkDepartment);

        // 得意先
        y += chkDepartment.getHeight() + MARGIN_Y;
        chkCustomer.setText(getWord("C00408"));
        chkCustomer.setSize(size);
        chkCustomer.setLocation(x, y);
        pnlBody.add(chkCustomer);

        // 摘要
        y += chkCustomer.getHeight() + MARGIN_Y;
        chkRowRemark.setText(getWord("C00564"));
        chkRowRemark.setSize(size);
        chkRowRemark.setLocation(x, y);
        pnlBody.add(chkRowRemark);

        // HM1
        y += chkRowRemark.getHeight() + MARGIN_Y;
        // The label is the company's configured name, read straight from the account
        // configuration; the management labels below are passed through Util.avoidNull first.
        chkHm1.setText(company.getAccountConfig().getNonAccounting1Name());
        chkHm1.setSize(size);
        chkHm1.setLocation(x, y);
        pnlBody.add(chkHm1);

        // C列
        x = chkDepartment.getX() + chkDepartment.getWidth() + 10;
        // Resetting y lines column two up with the top of column one. Its x comes from the
        // department box: 10 + 120 + 10 = 140.
        y = 10;

        // 管理1
        chkManagement1.setText(Util.avoidNull(company.getAccountConfig().getManagement1Name()));
        chkManagement1.setSize(size);
        chkManagement1.setLocation(x, y);
        pnlBody.add(chkManagement1);

        // 管理2
        y = chkManagement1.getY() + chkManagement1.getHeight() + MARGIN_Y;
        chkManagement2.setText(Util.avoidNull(company.getAccountConfig().getManagement2Name()));
        chkManagement2.setSize(size);
        chkManagement2.setLocation(x, y);
        pnlBody.add(chkManagement2);

        // 管理3
        y = chkManagement2.getY() + chkManagement2.getHeight() + MARGIN_Y;
        chkManagement3.setText(Util.avoidNull(company.getAccountConfig().getManagement3Name()));
        chkManagement3.setSize(size);
        chkManagement3.setLocation(x, y);
        pnlBody.add(chkManagement3);

        // 管理4
        y = chkManagement3.getY() + chkManagement3.getHeight() + MARGIN_Y;
        chkManagement4.setText(Util.avoidNull(company.getAccountConfig().getManagement4Name()));
        chkManagement4.setSize(size);
        chkManagement4.setLocation(x, y);
        pnlBody.add(chkManagement4);

        // 管理5
        y = chkManagement4.getY() + chkManagement4.getHeight() + MARGIN_Y;
        chkManagement5.setText(Util.avoidNull(company.getAccountConfig().getManagement5Name()));
        chkManagement5.setSize(size);
        chkManagement5.setLocation(x, y);
        pnlBody.add(chkManagement5);

        // 管理6
        y = chkManagement5.getY() + chkManagement5.getHeight() + MARGIN_Y;
        chkManagement6.setText(Util.avoidNull(company.getAccountConfig().getManagement6Name()));
        chkManagement6.setSize(size);
        chkManagement6.setLocation(x, y);
        pnlBody.add(chkManagement6);

        // 確定
        x = 10;
        // The buttons sit 20 pixels below the lowest management box. Column two is the taller
        // column, with six rows at y=10 to 135, so this gives y = 135 + 20 + 20 = 175.
        y = chkManagement6.getY() + chkManagement6.getHeight() + 20;

        btnSettle.setLangMessageID("C01019");// 確定
        btnSettle.setShortcutKey(KeyEvent.VK_F8);// F8キー
        // The two arguments are passed as given. The close button's x is then read from getWidth,
        // so the 5-pixel gap holds whatever width this button ends up with.
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(x, y);
        pnlBody.add(btnSettle);

        // 閉じる
        x = btnSettle.getX() + btnSettle.getWidth() + 5;
        btnClose.setLangMessageID("C00405");// 閉じる
        btnClose.setShortcutKey(KeyEvent.VK_F12);// F12キー
        btnClose.setSize(25, 110);
        btnClose.setLocation(x, y);
        pnlBody.add(btnClose);
    }

    /**
     * タブ順設定
     */
    public void setTabIndex() {
        // Starting at 1 with pre-increment makes the first number 2. Numbering runs from
        // department (2) through close (13): column one, then column two, then settle before
        // close.
        int i = 1;
        chkDepartment.setTabControlNo(++i);
        chkCustomer.setTabControlNo(++i);
        chkRowRemark.setTabControlNo(++i);
        chkHm1.setTabControlNo(++i);
        chkManagement1.setTabControlNo(++i);
        chkManagement2.setTabControlNo(++i);
        chkManagement3.setTabControlNo(++i);
        chkManagement4.setTabControlNo(++i);
        chkManagement5.setTabControlNo(++i);
        chkManagement6.setTabControlNo(++i);
        btnSettle.setTabControlNo(++i);
        btnClose.setTabControlNo(++i);
    }

    /**
     * @param company
     * @param parent
     * @param mordal
     */
    public GL5010AutoEraseSettingDialog(Company company, Frame parent, boolean mordal) {
        // Passes all three arguments straight to TDialog; no controls exist until initComponents
        // is called.
        super(company, parent, mordal);
    }

    /**
     * レイアウトを行う
     */
    @Override
    protected void init() {
        // Builds a fresh constraints object for the single cell that holds the body panel.
        gc = new GridBagConstraints();

        // メインレイアウト作成
        this.setLayout(new GridBagLayout());
        // Resizing is allowed, but only the body panel grows; its children keep the fixed bounds
        // set in allocateComponents.
        this.setResizable(true);

        // パネル初期化
        pnlBody = new TPanel();
        // With a null layout, children keep the bounds given by setLocation and setSize. This
        // panel must exist before allocateComponents adds to it.
        pnlBody.setLayout(null);

        // メインパネル部を追加
        gc.gridx = 0;
        gc.gridy = 0;
        gc.weightx = 1;
        gc.weighty = 1;
        // Weights of 1 with BOTH fill stretch the body panel over the whole dialog as it resizes.
        gc.fill = GridBagConstraints.BOTH;
        this.add(pnlBody, gc);
    }
}
