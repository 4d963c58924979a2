/*
 * Lays out a dialog with Settle (F8) and Cancel (F12) in the header and four titled panels in the
 * body. The panels hold one item group each for the deferred, accrued, prepaid and unpaid voyage
 * item types, stacked top to bottom at fixed positions. Panel height is 90 when the company's
 * account config uses detail items and 70 otherwise. That height sets both the panel and group
 * sizes and the vertical step between panels. Tab order runs through the four groups and then the
 * two buttons.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.gl.define.VoyageItemType;
import jp.co.zaltefen.trans2.model.company.Company;

public class GL0510VoyageItemSettingDialog extends TDialog {

    public TImageButton btnSettle;

    public TButton btnCancel;

    public TPanel pnlDeferred;

    public TItemGroup ctrlDeferred;

    public TPanel pnlAccrued;

    public TItemGroup ctrlAccrued;

    public TPanel pnlPrepaid;

    public TItemGroup ctrlPrepaid;

    public TPanel pnlUnpaid;

    public TItemGroup ctrlUnpaid;

    /**
     * mordal is passed straight to TDialog, and the dialog is positioned relative to parent.
     */
    public GL0510VoyageItemSettingDialog(Company company, Frame parent, boolean mordal) {
        super(company, parent, mordal);
        super.setLocationRelativeTo(parent);
    }

    /**
     * Only creates the components; labels, sizes and positions are set in allocateComponents.
     */
    public void initComponents() {
        btnSettle = new TImageButton(IconType.SETTLE);
        btnCancel = new TButton();
        pnlDeferred = new TPanel();
        ctrlDeferred = new TItemGroup();
        pnlAccrued = new TPanel();
        ctrlAccrued = new TItemGroup();
        pnlPrepaid = new TPanel();
        ctrlPrepaid = new TItemGroup();
        pnlUnpaid = new TPanel();
        ctrlUnpaid = new TItemGroup();
    }

    public void allocateComponents() {

        this.setSize(400, 480);
        this.setLangMessageID("C11181");

        final int panelWidth = 350;
        final int panelHeight;
        // The taller height applies when detail items are in use. The same value also drives the
        // vertical spacing of every panel below.
        if (company.getAccountConfig().isUseDetailItem()) {
            panelHeight = 90;

        } else {
            panelHeight = 70;
        }

        // Header buttons start at x 150, and Cancel is placed 115 to the right of Settle.
        int x = 150;
        int y = 10;

        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(x, y);
        btnSettle.setEnterFocusable(true);
        pnlHeader.add(btnSettle);

        x += 115;
        btnCancel.setLangMessageID("C00405");
        btnCancel.setShortcutKey(KeyEvent.VK_F12);
        btnCancel.setSize(25, 110);
        btnCancel.setLocation(x, y);
        btnCancel.setForClose(true);
        pnlHeader.add(btnCancel);

        // A null layout makes the setLocation calls below act as absolute positions within the
        // body.
        pnlBody.setLayout(null);

        x = 20;
        y = 15;

        pnlDeferred.setLangMessageID(VoyageItemType.Deferred.getName());
        pnlDeferred.setLayout(null);
        TGuiUtil.setComponentSize(pnlDeferred, new Dimension(panelWidth, panelHeight));
        pnlDeferred.setLocation(x, y);
        pnlBody.add(pnlDeferred);

        ctrlDeferred.setLocation(15, 20);
        TGuiUtil.setComponentSize(ctrlDeferred, new Dimension(panelWidth, panelHeight));
        pnlDeferred.add(ctrlDeferred);

        // Each panel sits panelHeight plus 5 below the previous one. With height 90 the tops are
        // 15, 110, 205 and 300; with 70 they are 15, 90, 165 and 240.
        y += panelHeight + 5;

        pnlAccrued.setLangMessageID(VoyageItemType.Accrued.getName());
        pnlAccrued.setLayout(null);
        TGuiUtil.setComponentSize(pnlAccrued, new Dimension(panelWidth, panelHeight));
        pnlAccrued.setLocation(x, y);
        pnlBody.add(pnlAccrued);

        ctrlAccrued.setLocation(15, 20);
        TGuiUtil.setComponentSize(ctrlAccrued, new Dimension(panelWidth, panelHeight));
        pnlAccrued.add(ctrlAccrued);

        y += panelHeight + 5;

        pnlPrepaid.setLangMessageID(VoyageItemType.Prepaid.getName());
        pnlPrepaid.setLayout(null);
        TGuiUtil.setComponentSize(pnlPrepaid, new Dimension(panelWidth, panelHeight));
        pnlPrepaid.setLocation(x, y);
        pnlBody.add(pnlPrepaid);

        ctrlPrepaid.setLocation(15, 20);
        TGuiUtil.setComponentSize(ctrlPrepaid, new Dimension(panelWidth, panelHeight));
        pnlPrepaid.add(ctrlPrepaid);

        y += panelHeight + 5;

        pnlUnpaid.setLangMessageID(VoyageItemType.Unpaid.getName());
        pnlUnpaid.setLayout(null);
        TGuiUtil.setComponentSize(pnlUnpaid, new Dimension(panelWidth, panelHeight));
        pnlUnpaid.setLocation(x, y);
        pnlBody.add(pnlUnpaid);

        ctrlUnpaid.setLocation(15, 20);
        TGuiUtil.setComponentSize(ctrlUnpaid, new Dimension(panelWidth, panelHeight));
        pnlUnpaid.add(ctrlUnpaid);

    }

    public void setTabIndex() {
        // Tab numbers 0 to 3 go to the item groups in display order, then 4 to Settle and 5 to
        // Cancel.
        int pos = 0;
        ctrlDeferred.setTabControlNo(pos++);
        ctrlAccrued.setTabControlNo(pos++);
        ctrlPrepaid.setTabControlNo(pos++);
        ctrlUnpaid.setTabControlNo(pos++);

        btnSettle.setTabControlNo(pos++);
        btnCancel.setTabControlNo(pos++);
    }

}
