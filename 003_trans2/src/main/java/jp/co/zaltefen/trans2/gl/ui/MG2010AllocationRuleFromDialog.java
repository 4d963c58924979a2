/*
 * Defines a dialog with a settle button, a close button and a range input at fixed positions. The
 * constructor passes company, parent frame and modal flag to TDialog. initComponents creates the
 * three controls, which allocateComponents and setTabIndex then use, so it must run first;
 * allocateComponents puts the buttons in pnlHeader and the range in pnlBody, and tab order goes
 * range, settle, close.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Frame;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.gl.model.ui.TRangeColumnUnit;
import jp.co.zaltefen.trans2.model.company.Company;

public class MG2010AllocationRuleFromDialog extends TDialog {

    /** 確定ボタン */
    public TImageButton btnSettle;

    /** 閉じるボタン */
    public TButton btnClose;

    /** 範囲 */
    public TRangeColumnUnit ctrlItem;

    public MG2010AllocationRuleFromDialog(Company company, Frame parent, boolean mordal) {
        super(company, parent, mordal);
    }

    /**
     * コンポーネント生成
     */
    public void initComponents() {
        btnSettle = new TImageButton(IconType.SETTLE);
        btnClose = new TButton();
        ctrlItem = new TRangeColumnUnit();
    }

    /**
     * コンポーネント配置
     */
    public void allocateComponents() {
        this.setSize(450, 220);

        int x = 155;

        btnSettle.setLangMessageID("C01019");
        // F8
        btnSettle.setShortcutKey(119);
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(x + 50, 10);
        pnlHeader.add(btnSettle);

        x = 270;
        btnClose.setLangMessageID("C01747");
        // F12
        btnClose.setShortcutKey(123);
        btnClose.setSize(25, 110);
        btnClose.setLocation(x + 50, 10);
        pnlHeader.add(btnClose);

        // With the null layout, the range control is placed only by its setSize and setLocation
        // calls.
        pnlBody.setLayout(null);

        x = 5;

        int y = 15;

        ctrlItem.mainPanel.setBackground(null);
        ctrlItem.setSize(420, 80);
        ctrlItem.setLocation(x, y);
        pnlBody.add(ctrlItem);

    }

    public void setTabIndex() {
        int i = 0;

        ctrlItem.setTabControlNo(i++);

        btnSettle.setTabControlNo(i++);
        btnClose.setTabControlNo(i++);
    }
}
