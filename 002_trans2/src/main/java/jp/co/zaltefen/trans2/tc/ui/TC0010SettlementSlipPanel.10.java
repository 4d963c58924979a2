package jp.co.zaltefen.trans2.tc.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import javax.swing.BoxLayout;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TManagement1Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement2Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement3Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement4Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement5Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement6Reference;
import jp.co.zaltefen.trans2.common.model.ui.TVesselReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.tc.model.ui.TCItemReference;

/**
 * 精算伝票画面
 */
public class TC0010SettlementSlipPanel extends TMainPanel {
	
	/** 出資者 */
	public TCItemReference btnHireTcItem;

	/** 管理項目1 */
	public TManagement1Reference ctrlHireMng1;

	/** 管理項目2 */
	public TManagement2Reference ctrlHireMng2;

	/** 管理項目3 */
	public TManagement3Reference ctrlHireMng3;

	/** 管理項目4 */
	public TManagement4Reference ctrlHireMng4;

	/** 管理項目5 */
	public TManagement5Reference ctrlHireMng5;

	/** 管理項目6 */
	public TManagement6Reference ctrlHireMng6;

	/** 出資者 */
	public TCItemReference btnOffHireTcItem;

	/** 管理項目1 */
	public TManagement1Reference ctrlOffHireMng1;

	/** 管理項目2 */
	public TManagement2Reference ctrlOffHireMng2;

	/** 管理項目3 */
	public TManagement3Reference ctrlOffHireMng3;

	/** 管理項目4 */
	public TManagement4Reference ctrlOffHireMng4;

	/** 管理項目5 */
	public TManagement5Reference ctrlOffHireMng5;

	/** 管理項目6 */
	public TManagement6Reference ctrlOffHireMng6;

	/** 出資者 */
	public TCItemReference btnCommTcItem;

	/** 管理項目1 */
	public TManagement1Reference ctrlCmmnMng1;

	/** 管理項目2 */
	public TManagement2Reference ctrlCmmnMng2;

	/** 管理項目3 */
	public TManagement3Reference ctrlCmmnMng3;

	/** 管理項目4 */
	public TManagement4Reference ctrlCmmnMng4;

	/** 管理項目5 */
	public TManagement5Reference ctrlCmmnMng5;

	/** 管理項目6 */
	public TManagement6Reference ctrlCmmnMng6;

	/** コミッションパネル */
	public TPanel pnlComm;

    //詳細関係　
    /** 詳細パネル */
    public TPanel pnlDetail1;

    public TPanel pnlDetail2;

    public TPanel pnlDetail3;

    public TPanel pnlDetail4;

    public TPanel pnlDetail5;

    public TPanel pnlDetail6;

    public TPanel pnlDetail7;

    public TPanel pnlDetail8;

    public TPanel pnlVessel;

    /**
     * Receives every row panel built by allocateHireCommComponents, at gridy 0 to 9.
     */
    public TPanel pnlDetailLeft;

    /** ハイヤテーブルパネル */
    public TPanel pnlHire;

    public TPanel pnlOffHire;

    public TButton btnHireRowAdd;

    public TButton btnHireRowDel;

    public TButton btnCommissionRowAdd;

    public TButton btnCommissionRowDel;

    public TButton btnOffHireRowDel;

    /** オフハイヤボタン */
	public TButton btnOffHire;

    /** 船参照 */
    public TVesselReference ctrlHireVessel;

    /** 船参照 */
    public TVesselReference ctrlOffHireVessel;

    public TVesselReference ctrlCommissionVessel;

     /** コミッション */
    public TLabel lblCommission;

    /** ハイヤ */
    public TLabel lblHire;

	/** オフハイヤ */
	public TLabel lblOffHire;

    /** ハイヤ修正*/
    public TLabel lblHireAdjustment;


    //詳細テーブル

    /** ハイヤー修正摘要 */
    public TTextField ctrlHireAdjustment;

     /** ハイヤ修正貸方　*/
    public TNumericField numHireAdjCr;

    public TNumericField numHireAdjCrUsd;

    public TNumericField numHireAdjDr;

    public TNumericField numHireAdjDrUsd;

    public TNumericField numHireAdjRate;

    /** 借方消費税 */
    public TNumericField numHireAdjDrTax;

    /** 貸方消費税 */
    public TNumericField numHireAdjCrTax;

    /** 借方消費税(本位) */
    public TNumericField numHireAdjDrBaseTax;

    /** 貸方消費税(本位) */
    public TNumericField numHireAdjCrBaseTax;

    //　伝票別貸借科目
    public TComboBox cboHireAdjItem;

    /** 借貸(消)コンボボックス */
    public TComboBox cboHireAdjTaxCode;

    /** 消費税計算コンボボックス */
    public TComboBox cboHireAdjTaxCalc;

    /** 管理項目1 */
    public TTextField txtTblHireAdjKnr1;

    /** 管理項目2 */
    public TTextField txtTblHireAdjKnr2;

    /** 管理項目3 */
    public TTextField txtTblHireAdjKnr3;

    /** 管理項目4 */
    public TTextField txtTblHireAdjKnr4;

    /** 管理項目5 */
    public TTextField txtTblHireAdjKnr5;

    /** 管理項目6 */
    public TTextField txtTblHireAdjKnr6;

    /** 管理項目1 */
	public TManagement1Reference ctrlHireAdjMng1;

	/** 管理項目2 */
	public TManagement2Reference ctrlHireAdjMng2;

	/** 管理項目3 */
	public TManagement3Reference ctrlHireAdjMng3;

	/** 管理項目4 */
	public TManagement4Reference ctrlHireAdjMng4;

	/** 管理項目5 */
	public TManagement5Reference ctrlHireAdjMng5;

	/** 管理項目6 */
	public TManagement6Reference ctrlHireAdjMng6;

    /** ハイヤ総計貸方　*/
    public TNumericField numHireTotalCr;

    public TNumericField numHireTotalCrUsd;

    public TNumericField numHireTotalDr;

    /**
     * Labelled field whose label carries the hire total title, so pnlDetail6 needs no separate
     * label component.
     */
    public TLabelNumericField ctrlHireTotalDrUsd;

    /** 借方消費税 */
    public TNumericField numHireTotalDrTax;

    /** 貸方消費税 */
    public TNumericField numHireTotalCrTax;

    /** 借方消費税(本位) */
    public TNumericField numHireTotalDrBaseTax;

    /** 貸方消費税(本位) */
    public TNumericField numHireTotalCrBaseTax;

    public TNumericField numCommTotalDr;

    /**
     * Labelled field whose label carries the commission total title, so pnlDetail8 needs no
     * separate label component.
     */
    public TLabelNumericField ctrlCommTotalDrUsd;

    public TNumericField numCommTotalCr;

    public TNumericField numCommTotalCrUsd;

    /** 借方消費税 */
    public TNumericField numCommTotalDrTax;

    /** 貸方消費税 */
    public TNumericField numCommTotalCrTax;

    /** 借方消費税(本位) */
    public TNumericField numCommTotalDrBaseTax;

    /** 貸方消費税(本位) */
    public TNumericField numCommTotalCrBaseTax;

    /** ハイヤパネルテーブル */
    public TTable ssHireTbl;

    /** オフハイヤテーブル */
    public TTable ssOffHireTbl;

    /** コミッションテーブル */
    public TTable ssCommissionTbl;

/**
 * Builds the hire, off-hire, hire adjustment and commission blocks and stacks them in
 * pnlDetailLeft at gridy 0 to 9. The rows are buttons, hire table, off-hire buttons, off-hire
 * table, adjustment header, adjustment row, hire totals, commission buttons, commission table and
 * commission totals. Every component field must already exist, since each is dereferenced here and
 * a null throws NullPointerException. The steps must run in this order, because the total rows
 * read the x positions of fields placed earlier.
 */
protected void allocateHireCommComponents() {
		

    	
    		// No gridx is set in this panel, so components run left to right in add order. Moving
    		// an add call reorders the buttons.
    		pnlDetail1.setLayout(new GridBagLayout());
    		
    	    	TGuiUtil.setComponentSize(pnlDetail1, new Dimension(1400, 25));
    	    	
    	// 行追加ボタン	
    	btnHireRowAdd.setLangMessageID("C01073"); // 行追加	
    	// A zero margin keeps the message text inside the 60 by 20 button.
    	btnHireRowAdd.setMargin(new Insets(0, 0, 0, 0));
    	TGuiUtil.setComponentSize(btnHireRowAdd, new Dimension(60, 20));
            gc = new GridBagConstraints();
            gc.anchor = GridBagConstraints.WEST;
            gc.insets = new Insets(0, 90, 0, 0);            
            pnlDetail1.add(btnHireRowAdd,gc);            
		
		// 行削除ボタン
		btnHireRowDel.setLangMessageID("C01071"); // 行削除	
		btnHireRowDel.setMargin(new Insets(0, 0, 0, 0));
		TGuiUtil.setComponentSize(btnHireRowDel, new Dimension(60, 20));
		gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        // The 650 right inset works as a spacer. With the 90 left inset on the add button and two
        // 60 wide buttons, the investor button starts 860 past the row start. The off-hire row
        // reaches the same 860 with 90 + 60 + 710, so changing one spacer breaks the column match
        // between the three button rows.
        gc.insets = new Insets(0, 0, 0, 650);
		pnlDetail1.add(btnHireRowDel,gc);

		// 出資者
		btnHireTcItem.btn.setLangMessageID("C11475"); // 出資者
		TGuiUtil.setComponentSize(btnHireTcItem.btn, new Dimension(70, 20));
		// Only the reference's button is shown. Its code and name fields are hidden, so this row
		// holds 70 wide buttons only.
		btnHireTcItem.code.setVisible(false);
		btnHireTcItem.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(btnHireTcItem.btn,gc);       
		
		// 船
		ctrlHireVessel.btn.setLangMessageID("C00922"); // 船
		TGuiUtil.setComponentSize(this.ctrlHireVessel.btn, new Dimension(70, 20));
		ctrlHireVessel.code.setVisible(false);
		ctrlHireVessel.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(ctrlHireVessel.btn,gc);
		
		
		// 管理項目1
		TGuiUtil.setComponentSize(ctrlHireMng1.btn, new Dimension(70, 20));
		// Management buttons start disabled and show only the button, like the investor and vessel
		// references.
		ctrlHireMng1.btn.setEnabled(false);
		ctrlHireMng1.code.setVisible(false);
		ctrlHireMng1.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(ctrlHireMng1.btn,gc);
		
		// 管理項目2
		TGuiUtil.setComponentSize(ctrlHireMng2.btn, new Dimension(70, 20));
		ctrlHireMng2.btn.setEnabled(false);
		ctrlHireMng2.code.setVisible(false);
		ctrlHireMng2.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(ctrlHireMng2.btn,gc);
	
		// 管理項目3
		TGuiUtil.setComponentSize(ctrlHireMng3.btn, new Dimension(70, 20));
		ctrlHireMng3.btn.setEnabled(false);
		ctrlHireMng3.code.setVisible(false);
		ctrlHireMng3.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(ctrlHireMng3.btn,gc);
		
		// 管理項目4
		TGuiUtil.setComponentSize(ctrlHireMng4.btn, new Dimension(70, 20));
		ctrlHireMng4.btn.setEnabled(false);
		ctrlHireMng4.code.setVisible(false);
		ctrlHireMng4.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(ctrlHireMng4.btn,gc);
		
		// 管理項目5
		TGuiUtil.setComponentSize(ctrlHireMng5.btn, new Dimension(70, 20));
		ctrlHireMng5.btn.setEnabled(false);
		ctrlHireMng5.code.setVisible(false);
		ctrlHireMng5.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(ctrlHireMng5.btn,gc);
		
		// 管理項目6
		TGuiUtil.setComponentSize(ctrlHireMng6.btn, new Dimension(70, 20));
		ctrlHireMng6.btn.setEnabled(false);
		ctrlHireMng6.code.setVisible(false);
		ctrlHireMng6.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(ctrlHireMng6.btn,gc);
		
        gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		pnlDetailLeft.add(pnlDetail1, gc);
	
//		■Hire			
		
		pnlDetail2.setLayout(new GridBagLayout());
		TGuiUtil.setComponentSize(pnlDetail2, new Dimension(1024, 80));
		
		// ハイヤ
		lblHire.setText(getWord("CTC0063"));
		TGuiUtil.setComponentSize(lblHire, new Dimension(75, 20));
	        gc = new GridBagConstraints();
	        gc.gridx = 0;
	        gc.gridy = 0;
	        gc.anchor = GridBagConstraints.WEST;
	        // The 60 bottom inset leaves the 20 high label only the top of its cell. It therefore
	        // sits near the top of the table row instead of being centred beside it.
	        gc.insets = new Insets(0, 10, 60, 0);
        pnlDetail2.add(lblHire, gc);
        	
       pnlHire.setLayout(new BoxLayout(pnlHire, BoxLayout.X_AXIS));
       TGuiUtil.setComponentSize(pnlHire, new Dimension(800, 90));
        
       gc = new GridBagConstraints();
       gc.gridx = 1;
       gc.gridy = 0;
       // The weights give spare space to the table column, not the label column.
       gc.weightx = 1; // 横
       gc.weighty = 1; // 縦            
       gc.fill = GridBagConstraints.BOTH; // テーブル枠を大きくする
       gc.anchor = GridBagConstraints.WEST;
       gc.insets = new Insets(0, 20, 0, 0);
       // The BoxLayout holds just the table. gc applies only to adding pnlHire to pnlDetail2
       // below.
       pnlHire.add(ssHireTbl);         
       pnlDetail2.add(pnlHire, gc);
       
       gc = new GridBagConstraints();
       gc.gridx = 0;
       gc.gridy = 1;
       // Only the table rows 1, 3 and 8 carry weights, so only they grow when pnlDetailLeft is
       // larger than its rows. The fixed rows keep their set sizes.
       gc.weightx = 1; // 横
       gc.weighty = 1; // 縦            
       gc.fill = GridBagConstraints.BOTH; // テーブル枠を大きくする
       gc.anchor = GridBagConstraints.WEST;
       pnlDetailLeft.add(pnlDetail2, gc);
       
//       ■Offhire
		
		pnlDetail3.setLayout(new GridBagLayout());
		
		TGuiUtil.setComponentSize(pnlDetail3, new Dimension(1400, 25));
				
		// 行削除ボタン
		btnOffHireRowDel.setLangMessageID("C01071"); // 行削除	
		TGuiUtil.setComponentSize(btnOffHireRowDel, new Dimension(60, 20));
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        // This row has only a delete button, so its right inset is 710 instead of 650. 90 + 60 +
        // 710 = 860, which matches the hire and commission rows that also carry an add button.
        gc.insets = new Insets(0, 90, 0, 710);
		pnlDetail3.add(btnOffHireRowDel,gc);
		
		// 出資者
		btnOffHireTcItem.btn.setLangMessageID("C11475"); // 出資者
		TGuiUtil.setComponentSize(btnOffHireTcItem.btn, new Dimension(70, 20));
		btnOffHireTcItem.code.setVisible(false);
		btnOffHireTcItem.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(btnOffHireTcItem.btn,gc);       
		
		// 船
		ctrlOffHireVessel.btn.setLangMessageID("C00922"); // 船
		TGuiUtil.setComponentSize(this.ctrlOffHireVessel.btn, new Dimension(70, 20));
		ctrlOffHireVessel.code.setVisible(false);
		ctrlOffHireVessel.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(ctrlOffHireVessel.btn,gc);
		
		// 管理項目1
		TGuiUtil.setComponentSize(ctrlOffHireMng1.btn, new Dimension(70, 20));
		ctrlOffHireMng1.btn.setEnabled(false);
		ctrlOffHireMng1.code.setVisible(false);
		ctrlOffHireMng1.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(ctrlOffHireMng1.btn,gc);
		
		// 管理項目2
		TGuiUtil.setComponentSize(ctrlOffHireMng2.btn, new Dimension(70, 20));
		ctrlOffHireMng2.btn.setEnabled(false);
		ctrlOffHireMng2.code.setVisible(false);
		ctrlOffHireMng2.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(ctrlOffHireMng2.btn,gc);
	
		// 管理項目3
		TGuiUtil.setComponentSize(ctrlOffHireMng3.btn, new Dimension(70, 20));
		ctrlOffHireMng3.btn.setEnabled(false);
		ctrlOffHireMng3.code.setVisible(false);
		ctrlOffHireMng3.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(ctrlOffHireMng3.btn,gc);
		
		// 管理項目4
		TGuiUtil.setComponentSize(ctrlOffHireMng4.btn, new Dimension(70, 20));
		ctrlOffHireMng4.btn.setEnabled(false);
		ctrlOffHireMng4.code.setVisible(false);
		ctrlOffHireMng4.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(ctrlOffHireMng4.btn,gc);
		
		// 管理項目5
		TGuiUtil.setComponentSize(ctrlOffHireMng5.btn, new Dimension(70, 20));
		ctrlOffHireMng5.btn.setEnabled(false);
		ctrlOffHireMng5.code.setVisible(false);
		ctrlOffHireMng5.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(ctrlOffHireMng5.btn,gc);
		
		// 管理項目6
		TGuiUtil.setComponentSize(ctrlOffHireMng6.btn, new Dimension(70, 20));
		ctrlOffHireMng6.btn.setEnabled(false);
		ctrlOffHireMng6.code.setVisible(false);
		ctrlOffHireMng6.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(ctrlOffHireMng6.btn,gc);
		
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 2;
		gc.anchor = GridBagConstraints.WEST;
		pnlDetailLeft.add(pnlDetail3, gc); 
        
//		■オフハイヤ
        			
        pnlDetail4.setLayout(new GridBagLayout());
        
        TGuiUtil.setComponentSize(pnlDetail4, new Dimension(1024, 80));
        
        // オフハイヤ 
        lblOffHire.setText(getWord("CTC0064"));
        TGuiUtil.setComponentSize(lblOffHire, new Dimension(75, 20)); 

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 10, 5, 10); // （上・左・下・右）
        pnlDetail4.add(lblOffHire, gc);

        // テーブルパネル
        pnlOffHire.setLayout(new BoxLayout(pnlOffHire, BoxLayout.X_AXIS));
        TGuiUtil.setComponentSize(pnlOffHire, new Dimension(700, 90));  
        // This replaces the BoxLayout set just above, so pnlOffHire ends up with BorderLayout.
        // ssOffHireTbl is added without a constraint, so it goes to CENTER and fills the panel.
        pnlOffHire.setLayout(new BorderLayout());
 
        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 0;
        // The table spans rows 0 and 1, so lblOffHire in row 0 and btnOffHire in row 1 stack in
        // column 0 beside it.
        gc.gridheight = 2;
        gc.weightx = 1; // 横
        gc.weighty = 1; // 縦            
        gc.fill = GridBagConstraints.BOTH; // テーブル枠を大きくする
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 5, 0, 0);
        pnlOffHire.add(ssOffHireTbl);         
        pnlDetail4.add(pnlOffHire, gc);
        
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 3;
        gc.weightx = 1; // 横
        gc.weighty = 1; // 縦        
        gc.fill = GridBagConstraints.BOTH;  // テーブル枠を大きくする
        gc.anchor = GridBagConstraints.WEST;
        pnlDetailLeft.add(pnlDetail4, gc);

        // オフハイヤボタン
        btnOffHire.setLangMessageID("CTC0064");
        TGuiUtil.setComponentSize(btnOffHire, new Dimension(80, 25)); 
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 10, 10, 10);
        pnlDetail4.add(btnOffHire, gc);

        
// ハイヤ修正行
        
        // タイトルパネル
        TPanel pnlHireAdjUpper = new TPanel();
        TGuiUtil.setComponentSize(pnlHireAdjUpper, new Dimension(1900, 25));
        pnlHireAdjUpper.setLayout(new GridBagLayout());
        
    	lblHireAdjustment.setSize(100, 20);
    	lblHireAdjustment.setLangMessageID("CTC0061"); // ハイヤ等修正
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        // The 1300 right inset pushes the management buttons to the right end of the 1900 wide
        // header. All six buttons are added whatever the company settings are, while the text
        // fields in pnlDetail5 follow isUseManagementN.
        gc.insets = new Insets(5, 100, 0, 1300); // （上・左・下・右）
        pnlHireAdjUpper.add(lblHireAdjustment, gc);
        
		// 管理項目1
		TGuiUtil.setComponentSize(ctrlHireAdjMng1.btn, new Dimension(70, 20));
		ctrlHireAdjMng1.btn.setEnabled(false);
		ctrlHireAdjMng1.code.setVisible(false);
		ctrlHireAdjMng1.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlHireAdjUpper.add(ctrlHireAdjMng1.btn,gc);
		
		// 管理項目2
		TGuiUtil.setComponentSize(ctrlHireAdjMng2.btn, new Dimension(70, 20));
		ctrlHireAdjMng2.btn.setEnabled(false);
		ctrlHireAdjMng2.code.setVisible(false);
		ctrlHireAdjMng2.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlHireAdjUpper.add(ctrlHireAdjMng2.btn,gc);
	
		// 管理項目3
		TGuiUtil.setComponentSize(ctrlHireAdjMng3.btn, new Dimension(70, 20));
		ctrlHireAdjMng3.btn.setEnabled(false);
		ctrlHireAdjMng3.code.setVisible(false);
		ctrlHireAdjMng3.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlHireAdjUpper.add(ctrlHireAdjMng3.btn,gc);
		
		// 管理項目4
		TGuiUtil.setComponentSize(ctrlHireAdjMng4.btn, new Dimension(70, 20));
		ctrlHireAdjMng4.btn.setEnabled(false);
		ctrlHireAdjMng4.code.setVisible(false);
		ctrlHireAdjMng4.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlHireAdjUpper.add(ctrlHireAdjMng4.btn,gc);
		
		// 管理項目5
		TGuiUtil.setComponentSize(ctrlHireAdjMng5.btn, new Dimension(70, 20));
		ctrlHireAdjMng5.btn.setEnabled(false);
		ctrlHireAdjMng5.code.setVisible(false);
		ctrlHireAdjMng5.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlHireAdjUpper.add(ctrlHireAdjMng5.btn,gc);
		
		// 管理項目6
		TGuiUtil.setComponentSize(ctrlHireAdjMng6.btn, new Dimension(70, 20));
		ctrlHireAdjMng6.btn.setEnabled(false);
		ctrlHireAdjMng6.code.setVisible(false);
		ctrlHireAdjMng6.name.setVisible(false);
        gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
		pnlHireAdjUpper.add(ctrlHireAdjMng6.btn,gc);
       
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 4;
        gc.anchor = GridBagConstraints.WEST;
        pnlDetailLeft.add(pnlHireAdjUpper, gc); 
        
        // 摘要など
        
        pnlDetail5.setLayout(null); // 絶対配置
        // With no layout manager the bounds set by hand are final. A child without both a size and
        // a location stays at zero size and is not shown. The panel's own size, fixed here, is
        // what the parent layout sees.
        TGuiUtil.setComponentSize(pnlDetail5, new Dimension(2200, 25));
        
        // Fixed left edge of the description field. Every later column in this row and in both
        // total rows is derived from it.
        int x = 255;
        int y = 0;

        	// 摘要
	        ctrlHireAdjustment.setSize(250, 20);
	        ctrlHireAdjustment.setLocation(x, y);
	        pnlDetail5.add(ctrlHireAdjustment);
	        
        	// 借方USD
	        x = ctrlHireAdjustment.getX() + ctrlHireAdjustment.getWidth();
	        TGuiUtil.setComponentSize(numHireAdjDrUsd, new Dimension(90, 20));
	        numHireAdjDrUsd.setLocation(x, y);
	        pnlDetail5.add(numHireAdjDrUsd);
	      
	        // 貸方USD
	        x = numHireAdjDrUsd.getX() + numHireAdjDrUsd.getWidth();
	        TGuiUtil.setComponentSize(numHireAdjCrUsd, new Dimension(90, 20));
	        numHireAdjCrUsd.setLocation(x, y);
	        pnlDetail5.add(numHireAdjCrUsd);
	        
	        // レート
	        x = numHireAdjCrUsd.getX() + numHireAdjCrUsd.getWidth();
	        TGuiUtil.setComponentSize(numHireAdjRate, new Dimension(75, 20));
	        numHireAdjRate.setLocation(x, y);
	        pnlDetail5.add(numHireAdjRate);
	        
        	// 借方本位
	        x = numHireAdjRate.getX() + numHireAdjRate.getWidth();
	        TGuiUtil.setComponentSize(numHireAdjDr, new Dimension(90, 20));
	        numHireAdjDr.setLocation(x, y);
	        pnlDetail5.add(numHireAdjDr);
	        
        	// 貸方本位
	        x = numHireAdjDr.getX() + numHireAdjDr.getWidth();
	        TGuiUtil.setComponentSize(numHireAdjCr, new Dimension(90, 20));
	        numHireAdjCr.setLocation(x, y);
	        pnlDetail5.add(numHireAdjCr);

	        // 伝票別貸借科目
	        x = numHireAdjCr.getX() + numHireAdjCr.getWidth();
	        TGuiUtil.setComponentSize(cboHireAdjItem, new Dimension(90, 20));
	        // The combos are not editable, so values can only be picked from their lists.
	        cboHireAdjItem.setEditable(false);
	        cboHireAdjItem.setLocation(x, y);
	        pnlDetail5.add(cboHireAdjItem);

	        // 借(貸)消
	        x = cboHireAdjItem.getX() + cboHireAdjItem.getWidth();
	        TGuiUtil.setComponentSize(cboHireAdjTaxCode, new Dimension(90, 20));
	        cboHireAdjTaxCode.setEditable(false);
	        cboHireAdjTaxCode.setLocation(x, y);
	        pnlDetail5.add(cboHireAdjTaxCode);

	        // 消費税計算
	        x = cboHireAdjTaxCode.getX() + cboHireAdjTaxCode.getWidth();
	        TGuiUtil.setComponentSize(cboHireAdjTaxCalc, new Dimension(70, 20));
	        cboHireAdjTaxCalc.setEditable(false);
	        cboHireAdjTaxCalc.setLocation(x, y);
	        pnlDetail5.add(cboHireAdjTaxCalc);
	        
        	// 借方消費税
	        x = cboHireAdjTaxCalc.getX() + cboHireAdjTaxCalc.getWidth();
	        TGuiUtil.setComponentSize(numHireAdjDrTax, new Dimension(90, 20));
	        numHireAdjDrTax.setLocation(x, y);
	        pnlDetail5.add(numHireAdjDrTax);
	        
        	// 貸方消費税
	        x = numHireAdjDrTax.getX() + numHireAdjDrTax.getWidth();
	        TGuiUtil.setComponentSize(numHireAdjCrTax, new Dimension(90, 20));
	        numHireAdjCrTax.setLocation(x, y);
	        pnlDetail5.add(numHireAdjCrTax);
	        
        	// 借方消費税(本位)
	        x = numHireAdjCrTax.getX() + numHireAdjCrTax.getWidth();
	        TGuiUtil.setComponentSize(numHireAdjDrBaseTax, new Dimension(100, 20));
	        numHireAdjDrBaseTax.setLocation(x, y);
	        pnlDetail5.add(numHireAdjDrBaseTax);
	        
        	// 貸方消費税(本位)
	        x = numHireAdjDrBaseTax.getX() + numHireAdjDrBaseTax.getWidth();
	        TGuiUtil.setComponentSize(numHireAdjCrBaseTax, new Dimension(100, 20));
	        numHireAdjCrBaseTax.setLocation(x, y);
	        pnlDetail5.add(numHireAdjCrBaseTax);
	        
	        // Start of the optional management fields, 1570 with the widths above.
	        x = numHireAdjCrBaseTax.getX() + numHireAdjCrBaseTax.getWidth();
	        
	        // conf decides which management text fields are added. A null config would throw
	        // NullPointerException at the first isUseManagement call.
	        AccountConfig conf = company.getAccountConfig();
	        
	        // 管理項目1が利用可
	        if (conf.isUseManagement1()) {
	        	TGuiUtil.setComponentSize(txtTblHireAdjKnr1,  new Dimension(80, 20));
		        txtTblHireAdjKnr1.setLocation(x, y);	        
		        pnlDetail5.add(txtTblHireAdjKnr1);
		        x = txtTblHireAdjKnr1.getX() + txtTblHireAdjKnr1.getWidth();
	        }
	        
	        // 管理項目2が利用可
	        if (conf.isUseManagement2()) {
	        	TGuiUtil.setComponentSize(txtTblHireAdjKnr2,  new Dimension(80, 20));
		        txtTblHireAdjKnr2.setLocation(x, y);
		        pnlDetail5.add(txtTblHireAdjKnr2);
		        x = txtTblHireAdjKnr2.getX() + txtTblHireAdjKnr2.getWidth();
	        }
	        
	        // 管理項目3が利用可
	        if (conf.isUseManagement3()) {
	        	TGuiUtil.setComponentSize(txtTblHireAdjKnr3,  new Dimension(80, 20));
		        txtTblHireAdjKnr3.setLocation(x, y);	        
		        pnlDetail5.add(txtTblHireAdjKnr3);
		        x = txtTblHireAdjKnr3.getX() + txtTblHireAdjKnr3.getWidth();
	        }
	        
	        // 管理項目4が利用可
	        if (conf.isUseManagement4()) {
	        	TGuiUtil.setComponentSize(txtTblHireAdjKnr4,  new Dimension(80, 20));
		        txtTblHireAdjKnr4.setLocation(x, y);
		        pnlDetail5.add(txtTblHireAdjKnr4);
		        x = txtTblHireAdjKnr4.getX() + txtTblHireAdjKnr4.getWidth();
	        }
	        
	        // 管理項目5が利用可
	        if (conf.isUseManagement5()) {
	        	TGuiUtil.setComponentSize(txtTblHireAdjKnr5,  new Dimension(80, 20));
		        txtTblHireAdjKnr5.setLocation(x, y);	
		        pnlDetail5.add(txtTblHireAdjKnr5);
		        x = txtTblHireAdjKnr5.getX() + txtTblHireAdjKnr5.getWidth();
	        }
	        
	        // 管理項目6が利用可
	        if (conf.isUseManagement6()) {
	        	// The last field does not advance x because nothing is placed after it.
	        	TGuiUtil.setComponentSize(txtTblHireAdjKnr6,  new Dimension(80, 20));
		        txtTblHireAdjKnr6.setLocation(x, y);	        
		        pnlDetail5.add(txtTblHireAdjKnr6);
	        }
	        
	        
	        gc = new GridBagConstraints();
	        gc.gridx = 0;
	        gc.gridy = 5;
	        gc.anchor = GridBagConstraints.WEST;
	        pnlDetailLeft.add(pnlDetail5, gc);
	                	
//	- ハイヤ総計
	        x = 425;
	        y = 0;
	        
	        pnlDetail6.setLayout(null); // 絶対配置
			TGuiUtil.setComponentSize(pnlDetail6, new Dimension(1600, 25));
			
            // 借方USD
            ctrlHireTotalDrUsd.setLabelSize(75);
            // The next field is placed at the end of this control. Changing the label or field
            // size therefore moves numHireTotalCrUsd, while the base and tax totals stay on the
            // adjustment row columns.
            ctrlHireTotalDrUsd.setFieldSize(90);
			ctrlHireTotalDrUsd.setLangMessageID("CTC0080"); // ハイヤ総計
			ctrlHireTotalDrUsd.setLocation(x, y);
			pnlDetail6.add(ctrlHireTotalDrUsd);
			
			// 貸方USD
			x = ctrlHireTotalDrUsd.getX() + ctrlHireTotalDrUsd.getWidth();
			TGuiUtil.setComponentSize(numHireTotalCrUsd, new Dimension(90, 20));
			numHireTotalCrUsd.setLocation(x, y);
			pnlDetail6.add(numHireTotalCrUsd);
			
			// 借方本位（修正行の列に揃える）
			x = numHireAdjDr.getX();
			TGuiUtil.setComponentSize(numHireTotalDr, new Dimension(90, 20));
			numHireTotalDr.setLocation(x, y);
			pnlDetail6.add(numHireTotalDr);
									
			// 貸方本位
			x = numHireTotalDr.getX() + numHireTotalDr.getWidth();
			TGuiUtil.setComponentSize(numHireTotalCr, new Dimension(90, 20));
			numHireTotalCr.setLocation(x, y);
			pnlDetail6.add(numHireTotalCr);
			
        	// 借方消費税（修正行の列に揃える）
	        x = numHireAdjDrTax.getX();
	        TGuiUtil.setComponentSize(numHireTotalDrTax, new Dimension(90, 20));
	        numHireTotalDrTax.setLocation(x, y);
	        pnlDetail6.add(numHireTotalDrTax);
	        
        	// 貸方消費税
	        x = numHireTotalDrTax.getX() + numHireTotalDrTax.getWidth();
	        TGuiUtil.setComponentSize(numHireTotalCrTax, new Dimension(90, 20));
	        numHireTotalCrTax.setLocation(x, y);
	        pnlDetail6.add(numHireTotalCrTax);
	        
	        // 借方消費税(本位)
	        x = numHireTotalCrTax.getX() + numHireTotalCrTax.getWidth();
	        TGuiUtil.setComponentSize(numHireTotalDrBaseTax, new Dimension(100, 20));
	        numHireTotalDrBaseTax.setLocation(x, y);
	        pnlDetail6.add(numHireTotalDrBaseTax);
	        
        	// 貸方消費税(本位)
	        x = numHireTotalDrBaseTax.getX() + numHireTotalDrBaseTax.getWidth();
	        TGuiUtil.setComponentSize(numHireTotalCrBaseTax, new Dimension(100, 20));
	        numHireTotalCrBaseTax.setLocation(x, y);
	        pnlDetail6.add(numHireTotalCrBaseTax);
	        
	gc = new GridBagConstraints();
			gc.gridx = 0;
			gc.gridy = 6;
			gc.anchor = GridBagConstraints.WEST;
			gc.insets = new Insets(0, 0, 0, 0);
			pnlDetailLeft.add(pnlDetail6, gc);
			
//		■Vessel	
			
			TGuiUtil.setComponentSize(pnlVessel,new Dimension(1400, 25));
			pnlVessel.setLayout(new GridBagLayout());

			// 行追加ボタン		
			btnCommissionRowAdd.setLangMessageID("C01073"); // 行追加	
			TGuiUtil.setComponentSize(btnCommissionRowAdd, new Dimension(60, 20));
			gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 90, 0, 0);  
			pnlVessel.add(btnCommissionRowAdd,gc);
			
			// 行削除ボタン
			btnCommissionRowDel.setLangMessageID("C01071"); // 行削除	
			TGuiUtil.setComponentSize(btnCommissionRowDel, new Dimension(60, 20));
			gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        // Same 650 spacer as the hire row, giving the same 860 offset for the investor button.
	        gc.insets = new Insets(0, 0, 0, 650);    
			pnlVessel.add(btnCommissionRowDel,gc);
			
			// 出資者
			btnCommTcItem.btn.setLangMessageID("C11475"); // 出資者
			TGuiUtil.setComponentSize(btnCommTcItem.btn, new Dimension(70, 20));
			btnCommTcItem.code.setVisible(false);
			btnCommTcItem.name.setVisible(false);
	        gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 0, 0, 0);
			pnlVessel.add(btnCommTcItem.btn,gc);      
			
			// 船
			ctrlCommissionVessel.btn.setLangMessageID("C00922"); // 船
			TGuiUtil.setComponentSize(this.ctrlCommissionVessel.btn, new Dimension(70, 20));
			ctrlCommissionVessel.code.setVisible(false);
			ctrlCommissionVessel.name.setVisible(false);
	        gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 0, 0, 0);
			pnlVessel.add(ctrlCommissionVessel.btn,gc);
			
			// 管理項目1
			TGuiUtil.setComponentSize(ctrlCmmnMng1.btn, new Dimension(70, 20));
			ctrlCmmnMng1.btn.setEnabled(false);
			ctrlCmmnMng1.code.setVisible(false);
			ctrlCmmnMng1.name.setVisible(false);
	        gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 0, 0, 0);
			pnlVessel.add(ctrlCmmnMng1.btn,gc);
			
			// 管理項目2
			TGuiUtil.setComponentSize(ctrlCmmnMng2.btn, new Dimension(70, 20));
			ctrlCmmnMng2.btn.setEnabled(false);
			ctrlCmmnMng2.code.setVisible(false);
			ctrlCmmnMng2.name.setVisible(false);
	        gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 0, 0, 0);
			pnlVessel.add(ctrlCmmnMng2.btn,gc);
		
			// 管理項目3
			TGuiUtil.setComponentSize(ctrlCmmnMng3.btn, new Dimension(70, 20));
			ctrlCmmnMng3.btn.setEnabled(false);
			ctrlCmmnMng3.code.setVisible(false);
			ctrlCmmnMng3.name.setVisible(false);
	        gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 0, 0, 0);
			pnlVessel.add(ctrlCmmnMng3.btn,gc);
			
			// 管理項目4
			TGuiUtil.setComponentSize(ctrlCmmnMng4.btn, new Dimension(70, 20));
			ctrlCmmnMng4.btn.setEnabled(false);
			ctrlCmmnMng4.code.setVisible(false);
			ctrlCmmnMng4.name.setVisible(false);
	        gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 0, 0, 0);
			pnlVessel.add(ctrlCmmnMng4.btn,gc);
			
			// 管理項目5
			TGuiUtil.setComponentSize(ctrlCmmnMng5.btn, new Dimension(70, 20));
			ctrlCmmnMng5.btn.setEnabled(false);
			ctrlCmmnMng5.code.setVisible(false);
			ctrlCmmnMng5.name.setVisible(false);
	        gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 0, 0, 0);
			pnlVessel.add(ctrlCmmnMng5.btn,gc);
			
			// 管理項目6
			TGuiUtil.setComponentSize(ctrlCmmnMng6.btn, new Dimension(70, 20));
			ctrlCmmnMng6.btn.setEnabled(false);
			ctrlCmmnMng6.code.setVisible(false);
			ctrlCmmnMng6.name.setVisible(false);
	        gc = new GridBagConstraints();
	        gc.anchor = GridBagConstraints.WEST;
	        gc.insets = new Insets(0, 0, 0, 0);
			pnlVessel.add(ctrlCmmnMng6.btn,gc);
			        
	        gc = new GridBagConstraints();
			gc.gridx = 0;
			gc.gridy = 7;
			gc.anchor = GridBagConstraints.WEST;
			gc.insets = new Insets(0, 0, 0, 0);
			pnlDetailLeft.add(pnlVessel, gc);
			
//			■Commission		
			        
	        pnlDetail7.setLayout(new GridBagLayout());
			
			TGuiUtil.setComponentSize(pnlDetail7, new Dimension(1024, 80));
			
			// コミッション 
			lblCommission.setText(getWord("CTC0065"));
	        TGuiUtil.setComponentSize(lblCommission, new Dimension(85, 20)); 
			gc = new GridBagConstraints();
	        gc.gridx = 0;
	        gc.gridy = 0;
	        gc.anchor = GridBagConstraints.WEST;
	        // Same 60 bottom inset as the hire label, keeping the commission label near the top of
	        // the table row.
	        gc.insets = new Insets(0, 10, 60, 0); // （上・左・下・右）
			pnlDetail7.add(lblCommission, gc);
			        
            // テーブルパネル
            pnlComm.setLayout(new BoxLayout(pnlComm, BoxLayout.X_AXIS));
            TGuiUtil.setComponentSize(pnlComm, new Dimension(700, 90));  
            
            gc = new GridBagConstraints();
            gc.gridx = 1;
            gc.gridy = 0;
            gc.weightx = 1; // 横
            gc.weighty = 1; // 縦            
            gc.fill = GridBagConstraints.BOTH; // テーブル枠を大きくする
            gc.anchor = GridBagConstraints.WEST;
            gc.insets = new Insets(0, 10, 0, 0);
            pnlComm.add(ssCommissionTbl);         
            pnlDetail7.add(pnlComm, gc);

			gc = new GridBagConstraints();
			gc.gridx = 0;
			// Weighted like the hire and off-hire table rows.
			gc.gridy = 8;
			gc.weightx = 1; // 横
			gc.weighty = 1; // 縦
			gc.fill = GridBagConstraints.BOTH; // テーブル枠を大きくする
			gc.anchor = GridBagConstraints.WEST;
			pnlDetailLeft.add(pnlDetail7, gc); 
			
		
			
//			■手数料
	
			pnlDetail8.setLayout(null); // 絶対配置
			TGuiUtil.setComponentSize(pnlDetail8, new Dimension(1600, 25));
			
//			Com総計
			
			x = 362;
	        y = 0;
		
	        // 借方USD
            ctrlCommTotalDrUsd.setFieldSize(90);
            ctrlCommTotalDrUsd.setLabelSize(135);
			ctrlCommTotalDrUsd.setLangMessageID("CTC0079"); // コミッション総計
			ctrlCommTotalDrUsd.setLocation(x, y);
			pnlDetail8.add(ctrlCommTotalDrUsd);
			
			// 貸方USD
			x = ctrlCommTotalDrUsd.getX() + ctrlCommTotalDrUsd.getWidth();
			TGuiUtil.setComponentSize(numCommTotalCrUsd, new Dimension(90, 20));
			numCommTotalCrUsd.setLocation(x, y);
			pnlDetail8.add(numCommTotalCrUsd);
			
			// 借方本位（ハイヤ総計の列に揃える）
			x = numHireTotalDr.getX();
			TGuiUtil.setComponentSize(numCommTotalDr, new Dimension(90, 20));
			numCommTotalDr.setLocation(x, y);
			pnlDetail8.add(numCommTotalDr);
			
			// 貸方本位
			x = numCommTotalDr.getX() + numCommTotalDr.getWidth();
			TGuiUtil.setComponentSize(numCommTotalCr, new Dimension(90, 20));
			numCommTotalCr.setLocation(x, y);
			pnlDetail8.add(numCommTotalCr);
			
        	// 借方消費税（ハイヤ総計の列に揃える）
			x = numHireTotalDrTax.getX();
	        TGuiUtil.setComponentSize(numCommTotalDrTax, new Dimension(90, 20));
	        numCommTotalDrTax.setLocation(x, y);
	        pnlDetail8.add(numCommTotalDrTax);
	        
        	// 貸方消費税
	        x = numCommTotalDrTax.getX() + numCommTotalDrTax.getWidth();
	        TGuiUtil.setComponentSize(numCommTotalCrTax, new Dimension(90, 20));
	        numCommTotalCrTax.setLocation(x, y);
	        pnlDetail8.add(numCommTotalCrTax);
	        
	        // 借方消費税(本位)
			x = numCommTotalCrTax.getX() + numCommTotalCrTax.getWidth();
	        TGuiUtil.setComponentSize(numCommTotalDrBaseTax, new Dimension(100, 20));
	        numCommTotalDrBaseTax.setLocation(x, y);
	        pnlDetail8.add(numCommTotalDrBaseTax);
	        
        	// 貸方消費税(本位)
	        x = numCommTotalDrBaseTax.getX() + numCommTotalDrBaseTax.getWidth();
	        TGuiUtil.setComponentSize(numCommTotalCrBaseTax, new Dimension(100, 20));
	        numCommTotalCrBaseTax.setLocation(x, y);
	        pnlDetail8.add(numCommTotalCrBaseTax);

            gc = new GridBagConstraints();
			gc.gridx = 0;
			gc.gridy = 9;
			gc.anchor = GridBagConstraints.WEST;
			// Last row, without weights, so it keeps its fixed 1600 by 25 size.
			pnlDetailLeft.add(pnlDetail8, gc);

		
    }

}
