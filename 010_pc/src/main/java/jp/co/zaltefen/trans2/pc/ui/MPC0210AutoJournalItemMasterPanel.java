/*
 * A screen for editing auto-journal item settings. The header holds a settle button (F8) and a
 * cancel button (F12). The body holds an account combo box and two reference controls for the
 * consolidated company and consolidated item. initComponents must run before allocateComponents
 * and setTabIndex, because both of those use the fields it creates.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.pc.model.ui.TPcCompanyReference;
import jp.co.zaltefen.trans2.pc.model.ui.TPcItemGroup;

public class MPC0210AutoJournalItemMasterPanel extends TMainPanel {
    public TImageButton btnSettle;

    public TImageButton btnCancel;

    public TLabelComboBox cboItem;

    public TPcCompanyReference ctrlCompany;

    public TPcItemGroup ctrlItem;

    @Override
    public void initComponents() {
        this.btnSettle = new TImageButton(IconType.SETTLE);
        this.btnCancel = new TImageButton();
        this.cboItem = new TLabelComboBox();
        this.ctrlCompany = new TPcCompanyReference();
        this.ctrlItem = new TPcItemGroup();
    }

    @Override
    public void allocateComponents() {
        // x is the left edge for the header buttons. The cancel button's position moves right from
        // 400 by the settle button's width plus a 5-pixel gap.
        int x = 400;
        // 登録
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(x, 10);
        pnlHeader.add(btnSettle);
        x += btnSettle.getWidth() + 5;

        // 取消
        btnCancel.setLangMessageID("C00405");
        btnCancel.setShortcutKey(KeyEvent.VK_F12);
        btnCancel.setSize(25, 110);
        btnCancel.setLocation(x, 10);
        pnlHeader.add(btnCancel);

        // The body has a null layout, so the setLocation calls below fix the controls' positions
        // directly.
        pnlBody.setLayout(null);

        // 勘定科目
        cboItem.setLabelSize(100);
        cboItem.setComboSize(200);
        cboItem.setLocation(10, 10);
        cboItem.setLangMessageID("C01008");
        pnlBody.add(cboItem);

        // 連結会社
        ctrlCompany.btn.setLangMessageID("C01052");
        ctrlCompany.setLocation(35, 40);
        pnlBody.add(ctrlCompany);

        // 連結科目
        ctrlItem.setLocation(35, 70);
        pnlBody.add(ctrlItem);
    }

    @Override
    public void setTabIndex() {
        // Tab numbering starts at 1 and follows the input order: the combo, company, item, then
        // settle and cancel.
        int i = 1;

        cboItem.setTabControlNo(i++);
        ctrlCompany.setTabControlNo(i++);
        ctrlItem.setTabControlNo(i++);
        btnSettle.setTabControlNo(i++);
        btnCancel.setTabControlNo(i++);
    }

}
