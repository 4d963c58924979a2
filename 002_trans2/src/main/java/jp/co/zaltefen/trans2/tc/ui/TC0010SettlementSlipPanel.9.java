package jp.co.zaltefen.trans2.tc.ui;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import javax.swing.BoxLayout;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDetailItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement1Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement2Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement3Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement4Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement5Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement6Reference;
import jp.co.zaltefen.trans2.common.model.ui.TSubItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TTaxReference;
import jp.co.zaltefen.trans2.common.model.ui.TVesselReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.tc.model.ui.TCItemReference;

public class TC0010SettlementSlipPanel extends TMainPanel {

    public TPanel pnlDetailRight;

    public TPanel pnlBunkerBtn;

    public TButton btnBunkerRowAdd;

    public TButton btnBunkerRowDel;

    public TButton btnRowBunkerTop;

    public TButton btnRowBunkerUp;

    public TButton btnRowBunkerDown;

    public TButton btnRowBunkerUnder;

    public TVesselReference ctrlBunkerVessel;

    public TNumericField numOtherDr;

    public TLabelNumericField ctrlOtherDrUsd;

    public TButton btnBunker;

    public TNumericField numBunkerDr;

    public TLabelNumericField ctrlBunkerDrUsd;

    public TNumericField numBunkerCr;

    public TNumericField numBunkerCrUsd;

    public TLabelNumericField numBunkerDrTax;
  
    public TNumericField numBunkerCrTax;

    public TNumericField numBunkerDrBaseTax;

    public TNumericField numBunkerCrBaseTax;

    public TCItemReference btnBunkerTcItem;

    public TItemReference btnBunkerKmkCode;

    public TSubItemReference btnBunkerHkmCode;

    public TDetailItemReference btnBunkerUkmCode;

    public TCustomerReference btnBunkerTri;

    public TTaxReference btnBunkerTax;

    public TManagement1Reference ctrlBunkerMng1;

    public TManagement2Reference ctrlBunkerMng2;

    public TManagement3Reference ctrlBunkerMng3;

    public TManagement4Reference ctrlBunkerMng4;

    public TManagement5Reference ctrlBunkerMng5;

    public TManagement6Reference ctrlBunkerMng6;

    public TTable ssBunkerTbl;

    /**
     * Builds the bunker detail section and adds it to row 1 of pnlDetailRight. Rows of
     * pnlDetailBunker: 0 holds the lookup buttons, 1 holds the side panel plus the table, and 2
     * holds the totals. Every public bunker control must already exist before this is called.
     */
    protected void allocateBunkerComponents() {

        TPanel pnlDetailBunker = new TPanel();
        TGuiUtil.setComponentSize(pnlDetailBunker,
            new Dimension(1200, 320));

        pnlDetailBunker.setLayout(new GridBagLayout());

        // gc is a shared field. Each placement starts from a new instance so that settings from
        // the previous placement do not carry over.
        gc = new GridBagConstraints();

        gc.gridx = 0;
        gc.gridy = 1;
        gc.weightx = 0.5;
        gc.weighty = 0.5;
        gc.anchor = GridBagConstraints.WEST;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(0, 0, 0, 0);

        pnlDetailRight.add(pnlDetailBunker, gc);

        // Totals panel with absolute positions aligned to the other-cost fields
        TPanel pnlNumBunker = new TPanel();
        pnlNumBunker.setLayout(null);

        TGuiUtil.setComponentSize(pnlNumBunker, new Dimension(1024, 45));

        // The totals panel has no layout manager, so these coordinates are used as given. Reading
        // the X of the other-cost total means this method must run after ctrlOtherDrUsd and
        // numOtherDr have their final positions. If it runs earlier, every bunker total lines up
        // with whatever X they hold at that moment.
        int x = ctrlOtherDrUsd.getX();
        int y = 0;

        ctrlBunkerDrUsd.setLabelSize(100);
        ctrlBunkerDrUsd.setFieldSize(90);
        ctrlBunkerDrUsd.setLangMessageID("BUNKER TOTAL");
        ctrlBunkerDrUsd.setLocation(x, y);
        pnlNumBunker.add(ctrlBunkerDrUsd, gc);

        // The credit column starts where the debit control ends. ctrlBunkerDrUsd must therefore be
        // sized before this line, or its width is not the one set above. The same chaining is used
        // for each debit/credit pair below.
        x = ctrlBunkerDrUsd.getX() + ctrlBunkerDrUsd.getWidth();
        TGuiUtil.setComponentSize(numBunkerCrUsd, new Dimension(90, 20));
        numBunkerCrUsd.setLocation(x, y);
        pnlNumBunker.add(numBunkerCrUsd);

        // The foreign-amount pair is aligned to numOtherDr, not placed after the USD pair. That
        // keeps both rows in step with the other-cost columns above.
        x = numOtherDr.getX();
        TGuiUtil.setComponentSize(numBunkerDr, new Dimension(90, 20));
        numBunkerDr.setLocation(x, y);
        pnlNumBunker.add(numBunkerDr);

        x = numBunkerDr.getX() + numBunkerDr.getWidth();
        TGuiUtil.setComponentSize(numBunkerCr, new Dimension(90, 20));
        numBunkerCr.setLocation(x, y);
        pnlNumBunker.add(numBunkerCr);

        // The tax row starts directly under the first row. Its Y comes from the height of
        // ctrlBunkerDrUsd, not from a fixed number.
        y = ctrlBunkerDrUsd.getY() + ctrlBunkerDrUsd.getHeight();
        x = ctrlBunkerDrUsd.getX();
        numBunkerDrTax.setLabelSize(100);
        numBunkerDrTax.setFieldSize(90);
        numBunkerDrTax.setLangMessageID("CTC0036");
        numBunkerDrTax.setLocation(x, y);
        pnlNumBunker.add(numBunkerDrTax);

        x = numBunkerDrTax.getX() + numBunkerDrTax.getWidth();
        TGuiUtil.setComponentSize(numBunkerCrTax, new Dimension(90, 20));
        numBunkerCrTax.setLocation(x, y);
        pnlNumBunker.add(numBunkerCrTax);

        // The base-tax pair reuses the X of numBunkerDr, so it sits under the foreign-amount pair.
        x = numBunkerDr.getX();
        TGuiUtil.setComponentSize(numBunkerDrBaseTax, new Dimension(90, 20));
        numBunkerDrBaseTax.setLocation(x, y);
        pnlNumBunker.add(numBunkerDrBaseTax);

        x = numBunkerDrBaseTax.getX() + numBunkerDrBaseTax.getWidth();
        TGuiUtil.setComponentSize(numBunkerCrBaseTax, new Dimension(90, 20));
        numBunkerCrBaseTax.setLocation(x, y);
        pnlNumBunker.add(numBunkerCrBaseTax);


        // The totals span both columns of row 2 and are left aligned under the table area.
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 2;
        gc.gridwidth = 2;
        gc.anchor = GridBagConstraints.WEST;

        pnlDetailBunker.add(pnlNumBunker, gc);


        TGuiUtil.setComponentSize(pnlBunkerBtn, new Dimension(1024, 25));
        pnlBunkerBtn.setLayout(new GridBagLayout());


        btnBunkerRowAdd.setLangMessageID("C01073");
        TGuiUtil.setComponentSize(btnBunkerRowAdd, new Dimension(60, 20));

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        // A left inset of 20 + 10 = 30 pixels indents the first row button.
        gc.insets = new Insets(0, 20 + 10, 0, 0);
        pnlBunkerBtn.add(btnBunkerRowAdd, gc);


        btnBunkerRowDel.setLangMessageID("C01071");
        TGuiUtil.setComponentSize(btnBunkerRowDel, new Dimension(60, 20));

        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
        pnlBunkerBtn.add(btnBunkerRowDel, gc);

        // Only the button of each reference control is meant to show. Code and name are hidden,
        // and the button starts disabled.
        btnBunkerKmkCode.code.setVisible(false);
        btnBunkerKmkCode.name.setVisible(false);
        btnBunkerKmkCode.btn.setEnabled(false);
        TGuiUtil.setComponentSize(btnBunkerKmkCode.btn, new Dimension(60, 20));

        // The four lookup buttons share the cell of btnBunkerRowDel (gridx 1). Only their left
        // insets separate them: 70, 130, 190, 250. Each button is 60 wide, so the steps are 60
        // apart and the buttons sit edge to edge. Changing a width means shifting every later
        // inset.
        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 70, 0, 0);
        pnlBunkerBtn.add(btnBunkerKmkCode, gc);

        btnBunkerHkmCode.code.setVisible(false);
        btnBunkerHkmCode.name.setVisible(false);
        btnBunkerHkmCode.btn.setEnabled(false);
        TGuiUtil.setComponentSize(btnBunkerHkmCode.btn, new Dimension(60, 20));

        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 130, 0, 0);
        pnlBunkerBtn.add(btnBunkerHkmCode, gc);

        btnBunkerUkmCode.code.setVisible(false);
        btnBunkerUkmCode.name.setVisible(false);
        btnBunkerUkmCode.btn.setEnabled(false);
        TGuiUtil.setComponentSize(btnBunkerUkmCode.btn, new Dimension(60, 20));

        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 190, 0, 0);
        pnlBunkerBtn.add(btnBunkerUkmCode, gc);

        btnBunkerTri.code.setVisible(false);
        btnBunkerTri.name.setVisible(false);
        btnBunkerTri.btn.setEnabled(false);
        TGuiUtil.setComponentSize(btnBunkerTri.btn, new Dimension(60, 20));

        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 250, 0, 0);
        pnlBunkerBtn.add(btnBunkerTri, gc);

        btnBunkerTax.btn.setLangMessageID("C00286");
        TGuiUtil.setComponentSize(btnBunkerTax.btn, new Dimension(70, 20));

        btnBunkerTax.btn.setEnabled(false);
        btnBunkerTax.code.setVisible(false);
        btnBunkerTax.name.setVisible(false);
        // No gridx or gridy is set here, so GridBagLayout places the tax, vessel and Mng1 to Mng6
        // buttons in add order, after the last component in the row. Moving any of these adds
        // changes the on-screen button order.
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);

        pnlBunkerBtn.add(btnBunkerTax.btn, gc);

        ctrlBunkerVessel.btn.setLangMessageID("C00922");
        ctrlBunkerVessel.btn.setEnabled(false);
        ctrlBunkerVessel.code.setVisible(false);
        ctrlBunkerVessel.name.setVisible(false);
        TGuiUtil.setComponentSize(ctrlBunkerVessel.btn, new Dimension(70, 20));
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 10 + 0, 0, 0);
        pnlBunkerBtn.add(ctrlBunkerVessel.btn, gc);

        TGuiUtil.setComponentSize(ctrlBunkerMng1.btn, new Dimension(70, 20));
        ctrlBunkerMng1.btn.setEnabled(false);
        ctrlBunkerMng1.code.setVisible(false);
        ctrlBunkerMng1.name.setVisible(false);

        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0 + 0, 0, 0);
        pnlBunkerBtn.add(ctrlBunkerMng1.btn, gc);

        TGuiUtil.setComponentSize(ctrlBunkerMng2.btn, new Dimension(70, 20));
        ctrlBunkerMng2.btn.setEnabled(false);
        ctrlBunkerMng2.code.setVisible(false);
        ctrlBunkerMng2.name.setVisible(false);

        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0 + 0, 0, 0);
        pnlBunkerBtn.add(ctrlBunkerMng2.btn, gc);

        TGuiUtil.setComponentSize(ctrlBunkerMng3.btn, new Dimension(70, 20));
        ctrlBunkerMng3.btn.setEnabled(false);
        ctrlBunkerMng3.code.setVisible(false);
        ctrlBunkerMng3.name.setVisible(false);

        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0 + 0, 0, 0);
        pnlBunkerBtn.add(ctrlBunkerMng3.btn, gc);

        TGuiUtil.setComponentSize(ctrlBunkerMng4.btn, new Dimension(70, 20));
        ctrlBunkerMng4.btn.setEnabled(false);
        ctrlBunkerMng4.code.setVisible(false);
        ctrlBunkerMng4.name.setVisible(false);

        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0 + 0, 0, 0);
        pnlBunkerBtn.add(ctrlBunkerMng4.btn, gc);

        TGuiUtil.setComponentSize(ctrlBunkerMng5.btn, new Dimension(70, 20));
        ctrlBunkerMng5.btn.setEnabled(false);
        ctrlBunkerMng5.code.setVisible(false);
        ctrlBunkerMng5.name.setVisible(false);

        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0 + 0, 0, 0);
        pnlBunkerBtn.add(ctrlBunkerMng5.btn, gc);

        TGuiUtil.setComponentSize(ctrlBunkerMng6.btn, new Dimension(70, 20));
        ctrlBunkerMng6.btn.setEnabled(false);
        ctrlBunkerMng6.code.setVisible(false);
        ctrlBunkerMng6.name.setVisible(false);

        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0 + 0, 0, 0);
        pnlBunkerBtn.add(ctrlBunkerMng6.btn, gc);

        // The button bar spans both columns of row 0, above the side panel and the table.
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.gridwidth = 2;
        gc.anchor = GridBagConstraints.WEST;

        pnlDetailBunker.add(pnlBunkerBtn, gc);

        TPanel pnlBunker = new TPanel();
        TGuiUtil.setComponentSize(pnlBunker, new Dimension(130, 150));
        pnlBunker.setLayout(new GridBagLayout());

        TLabel lblBunker = new TLabel();
        lblBunker.setText(getWord("COP661"));
        TGuiUtil.setComponentSize(lblBunker, new Dimension(75, 20));

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.insets = new Insets(10, 10, 5, 0);

        pnlBunker.add(lblBunker, gc);

        btnBunkerTcItem.btn.setLangMessageID("C11475");

        btnBunkerTcItem.code.setVisible(false);
        btnBunkerTcItem.name.setVisible(false);

        TGuiUtil.setComponentSize(btnBunkerTcItem.btn, new Dimension(90, 20));

        // The label, btnBunkerTcItem and btnBunker all share cell (0, 0). Top insets of 10, 50 and
        // 70 place them one below another, so the insets must be kept in step.
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.insets = new Insets(20 + 30, 5, 3, 0);

        pnlBunker.add(btnBunkerTcItem.btn, gc);

        // The button text is two words joined by "/".
        StringBuilder sb = new StringBuilder();
        sb.append(getWord("COP092"));
        sb.append("/");
        sb.append(getWord("COP100"));
        btnBunker.setText(sb.toString());

        TGuiUtil.setComponentSize(btnBunker, new Dimension(90, 20));

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.NORTH;
        gc.insets = new Insets(20 + 50, 5, 3, 0);

        pnlBunker.add(btnBunker, gc);

        TGuiUtil.setComponentSize(btnRowBunkerTop, new Dimension(20, 20));
        TGuiUtil.setComponentSize(btnRowBunkerUp, new Dimension(20, 20));
        TGuiUtil.setComponentSize(btnRowBunkerDown, new Dimension(20, 20));
        TGuiUtil.setComponentSize(btnRowBunkerUnder, new Dimension(20, 20));

        btnRowBunkerTop.setIcon(ResourceUtil.getImage(TAppletMain.class, "images/rowTop.png"));
        btnRowBunkerUp.setIcon(ResourceUtil.getImage(TAppletMain.class, "images/rowUp.png"));
        btnRowBunkerDown.setIcon(ResourceUtil.getImage(TAppletMain.class, "images/rowDown.png"));
        btnRowBunkerUnder.setIcon(ResourceUtil.getImage(TAppletMain.class, "images/rowUnder.png"));
        // GridBagLayout copies the constraints on each add, so this single gc can be changed
        // between the four adds below.
        gc = new GridBagConstraints();
        gc.insets = new Insets(0, 2, 0, 0);
        gc.anchor = GridBagConstraints.NORTHEAST;

        // The four row-move buttons share cell (1, 0). Top insets of 10, 30, 50 and 70 stack them
        // 20 pixels apart, which equals their 20 pixel height.
        gc.gridx = 1;
        gc.gridy = 0;
        gc.insets = new Insets(10, 2, 0, 0);
        pnlBunker.add(btnRowBunkerTop, gc);

        gc.insets = new Insets(30, 2, 0, 0);
        pnlBunker.add(btnRowBunkerUp, gc);

        gc.insets = new Insets(50, 2, 0, 0);
        pnlBunker.add(btnRowBunkerDown, gc);

        gc.insets = new Insets(70, 2, 0, 0);
        pnlBunker.add(btnRowBunkerUnder, gc);

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.insets = new Insets(0, 0, 0, 0);

        pnlDetailBunker.add(pnlBunker, gc);

        TPanel pnlBunker1 = new TPanel();
        pnlBunker1.setLayout(new BoxLayout(pnlBunker1, BoxLayout.X_AXIS));
        TGuiUtil.setComponentSize(pnlBunker1, new Dimension(700, 312));

        // Only the table cell has weight 1 and fill BOTH in pnlDetailBunker, so it takes all the
        // extra space.
        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.anchor = GridBagConstraints.WEST;

        pnlBunker1.add(ssBunkerTbl);

        pnlDetailBunker.add(pnlBunker1, gc);
    }
}
