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
 * Dialog for making the abroad remittance request data file
 */
public class AP0451AbroadRemittanceReqDataMakingFileDialog extends TDialog {

    // Cancel button
    public TButton btnCancel;

    // Make button
    public TButton btnMake;

    // Panel holding the journal table
    public TPanel pnlJournal;

    // Journal table
    public TTable ssJournal;

    /**
     * Columns of the journal table
     */
    public enum FILE_SC {

        /** Acceptance number */
        accpNo,

        /** Bank account code */
        bankAcctCd,

        /** Transfer date */
        trsfDate,

        /** Number */
        no,

        /** Payer code */
        payerCd,

        /** Payer name */
        payerName,

        /** Sending bank code */
        sendingBankCd,

        /** Dispatch bank name */
        dispatchBankName,

        /** Sending branch code */
        sendingBranchCd,

        /** Dispatch branch name */
        dispatchBranchName,

        /** Payment method code */
        payMethodCd
    }

    /**
     * Constructor
     * 
     * @param parents parent frame
     * @param modal true for a modal dialog
     */
    public AP0451AbroadRemittanceReqDataMakingFileDialog(Frame parents, boolean modal) {
        super(parents, modal);
    }

    /**
     * Creates the components and the table columns
     */
    public void initComponents() {

        // allocateComponents and setTabIndex use these fields, so this method must run before
        // them.
        btnCancel = new TButton();
        btnMake = new TButton();
        pnlJournal = new TPanel();
        ssJournal = new TTable();

        ssJournal.addColumn(FILE_SC.accpNo, "C10373", 90);
        ssJournal.addColumn(FILE_SC.bankAcctCd, "C01879", 100);
        ssJournal.addColumn(FILE_SC.trsfDate, "C10365", 80, SwingConstants.CENTER);
        ssJournal.addColumn(FILE_SC.no, "C00156", 50);
        ssJournal.addColumn(FILE_SC.payerCd, "C10366", 100);
        ssJournal.addColumn(FILE_SC.payerName, "C10367", 200);
        ssJournal.addColumn(FILE_SC.sendingBankCd, "C10368", 100);
        ssJournal.addColumn(FILE_SC.dispatchBankName, "C10206", 150);
        ssJournal.addColumn(FILE_SC.sendingBranchCd, "C10369", 100);
        ssJournal.addColumn(FILE_SC.dispatchBranchName, "C10207", 150);
        ssJournal.addColumn(FILE_SC.payMethodCd, "C00864", 100);
    }

    /**
     * Lays out the components
     */
    public void allocateComponents() {

        this.setSize(510, 325);

        btnMake.setLangMessageID("C00193");
        btnMake.setShortcutKey(KeyEvent.VK_F8);
        btnMake.setSize(25, 110);
        btnMake.setLocation(30, 10);
        pnlHeader.add(btnMake);

        ssJournal.addSpreadSheetSelectChange(btnMake);

        btnCancel.setLangMessageID("C00405");
        btnCancel.setShortcutKey(KeyEvent.VK_F12);
        btnCancel.setSize(25, 110);
        // Cancel's x is taken from Make's current position and width, so Make must be sized and
        // placed first; this leaves a 5-pixel gap between the buttons.
        btnCancel.setLocation(btnMake.getX() + btnMake.getWidth() + 5, 10);
        pnlHeader.add(btnCancel);

        // With no layout manager on the body, the journal panel keeps the size and location set
        // just below, and the constraints passed with it are not used.
        pnlBody.setLayout(null);

        pnlJournal.setLayout(new GridBagLayout());
        pnlJournal.setSize(400, 200);
        pnlJournal.setLocation(35, 10);

        gc = new GridBagConstraints();

        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(5, 0, 5, 0);
        pnlBody.add(pnlJournal, gc);
        // The same constraints are reused inside the panel, where GridBagLayout applies them:
        // weights of 1 and BOTH fill stretch the table over the panel, minus 5 pixels above and
        // below.
        pnlJournal.add(ssJournal, gc);

    }

    /**
     * Sets the tab order of the components
     */
    public void setTabIndex() {
        // Tab order runs from the table to Make, then to Cancel.
        ssJournal.setTabControlNo(1);
        btnMake.setTabControlNo(2);
        btnCancel.setTabControlNo(3);

    }

}
