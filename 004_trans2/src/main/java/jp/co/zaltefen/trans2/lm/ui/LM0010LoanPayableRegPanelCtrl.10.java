package jp.co.zaltefen.trans2.lm.ui;

import com.klg.jclass.cell.editors.JCStringCellEditor;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.text.ParseException;
import java.util.Vector;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MST;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TNumericPlainDocument;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.management.Management1;
import jp.co.zaltefen.trans2.model.management.Management2;
import jp.co.zaltefen.trans2.model.management.Management3;
import jp.co.zaltefen.trans2.model.management.Management4;
import jp.co.zaltefen.trans2.model.management.Management5;
import jp.co.zaltefen.trans2.model.management.Management6;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * Controller for the loan payable registration screen. Each swap method copies a base loan header
 * from the panel's swap map into one side's controls. Key 2 is the swap borrowed side and key 3 is
 * the swap loan side, and the same number is passed to the set*Kbn helpers.
 */
public class LM0010LoanPayableRegPanelCtrl extends LMController implements TExclusive, TExclusiveControlMethod {
	
	/** 画面 */
	protected LM0010LoanPayableRegPanel panel;
	
	/** スワップ借入関係の長短借入区分 */
	protected int longShortKbnSwapBorrowed = 1;
	
	/** スワップ貸入関係の長短借入区分 */
	protected int longShortKbnSwapLoan = 1;

	/**
	 * スワップ借入：ヘッダ情報のセット
	 */
	protected void setSwapBHeader() {
	     // Only ParseException is caught, and it comes from the DateUtil.toYMDDate calls on the
	     // interest period dates. Fields set before a failure stay set. Fields after it are
	     // skipped, including the cycles, the repayment amounts, the slip number and date, and
	     // longShortKbnSwapBorrowed.
	     try{
	          //ベース貸入情報の取得
	         if(((LoanInfo) panel.getSwapMap().get(2)).getBaseLoan() != null){
	             // Key 2 must map to a LoanInfo. When it has no base loan, nothing on the swap
	             // borrowed side is touched, so the controls and longShortKbnSwapBorrowed keep
	             // their previous values.
	             LM_LOAN_HDR hdr = ((LoanInfo) panel.getSwapMap().get(2)).getBaseLoan();
	             //借入先情報
	             Customer customerBean=new Customer();
	             // The header must carry its customer, purpose, bank account and department
	             // objects. They are dereferenced without a check, and nothing here catches the
	             // exception a null would raise.
	             TRI_MST triMst = hdr.getLMH_TRI_OBJ();
	             customerBean.setCode(triMst.getTRI_CODE());
	             customerBean.setName(triMst.getTRI_NAME());
	             customerBean.setNamek(triMst.getTRI_NAME_K());
	             customerBean.setNames(triMst.getTRI_NAME_S());
	             panel.ctrSwapBorrowedMoneyBorrowingCustomer.setEntity(customerBean);
	             //借入目的情報
	             Purpose purposeBean = new Purpose();
	             LM_USE_MST use = hdr.getLMH_USE_OBJ();
	             purposeBean.setCode(use.getUSE_CODE());
	             purposeBean.setName(use.getUSE_NAME());
	             purposeBean.setNamek(use.getUSE_NAME_K());
	             purposeBean.setNames(use.getUSE_NAME_S());
	             panel.ctrlSwapBorrowedMoenyPurpose.setEntity(purposeBean);
	             //預入金関係
	             AP_CBK_MST cbk = hdr.getLMH_CBK_OBJ();
	             BankAccount bankBean = new BankAccount();
	             // Only the account code and the short bank and branch names go into the bean. The
	             // other names are not copied.
	             bankBean.setCode(cbk.getCBK_CBK_CODE());
	             bankBean.setBankName(cbk.getBNK_NAME_S());
	             bankBean.setBranchName(cbk.getBNK_STN_NAME_S());
	             panel.ctrlSwapBorrowedMoneyBankAccount.setEntity(bankBean);
	             //入金部門情報
	             BMN_MST bmn = hdr.getLMH_BMN_OBJ();
	             Department depart = new Department();
	             depart.setCode(bmn.getDEP_CODE());
	             depart.setName(bmn.getDEP_NAME());
	             depart.setNamek(bmn.getDEP_NAME_K());
	             depart.setNames(bmn.getDEP_NAME_S());
	             panel.ctrlSwapBorrowedMoneyAppropriatingDepartment.setEntity(depart);
	             //借入日
	             panel.dtSwapBorrowedMoneyBorrowedMoneyday.setValue(hdr.getLMH_KARI_DATE());
	             //銀行休日区分
	             setBankHolidayKbn(hdr.getLMH_BNK_KBN(), 2);
	             //風船
	             setBalloonKbn(hdr.getLMH_BLN_KBN(),2);
	             //担保
	             setSecurityKbn(hdr.getLM_TANPO_KBN(), 2);                                                  
	             //通貨情報
	             panel.ctrlSwapBExchange.getCurrencyField().setValue(hdr.getLMH_CUR_CODE());
	             // Rates and amounts pass through avoidNull before display. The interest rate and
	             // the two cycles below are set as they come from the header.
	             panel.ctrlSwapBExchange.getNumRate().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_CUR_RATE()));
	             panel.ctrlSwapBExchange.getRateField().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_CUR_RATE_S()));
	             panel.ctrlSwapBExchange.getNumInputAmount().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_IN_KIN()));
	             panel.ctrlSwapBExchange.getNumBaseCurrencyAmount().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_KIN()));
	             //金利
	             panel.ctrlSwapBorrowedMoneyInterest.setNumberValue(hdr.getLMH_RATE());  
	             // The key rate combo is selected by value, so the header value must match one of
	             // the combo's item values.
	             panel.ctrlSwapBorrowedMoneyKeyRateDivision.getComboBox().setSelectedItemValue(hdr.getLM_KEY_RATE_KBN());                                         
	             //金利区分
	             setInterestKbn(hdr.getLMH_INTEREST_RATE_KBN(), 2);
	             //金利計算区分
	             setInterestCalKbn(hdr.getLMH_CALC_KBN(), 2);
	             //金利日数の算出区分
	             setYearsKbn(hdr.getLMH_BASE_DAY(), 2);
	             //端数処理区分
	             setFractionKbn(hdr.getLMH_FRACTION(), 2);
	             //金利条件
	             setRateCondition(hdr.getLMH_INT_CON(), 2);
	             //管理項目
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_1())){
	                 // A management item is filled only when its code is non-empty. With an empty
	                 // code the control is not cleared and keeps any earlier entity. Once the code
	                 // is set, the matching KNR object must be present.
	                 KNR1_MST  knr = hdr.getLMH_KNR_OBJ_1();
	                 Management1 management = new Management1();
	                 management.setCode(knr.getKNR_CODE_1());
	                 management.setName(knr.getKNR_NAME_1());
	                 management.setNamek(knr.getKNR_NAME_K_1());
	                 management.setNames(knr.getKNR_NAME_S_1());
	                 panel.ctrlSwapBorrowedMoneyManagement1Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_2())){
	                 KNR2_MST  knr = hdr.getLMH_KNR_OBJ_2();
	                 Management2 management = new Management2();
	                 management.setCode(knr.getKNR_CODE_2());
	                 management.setName(knr.getKNR_NAME_2());
	                 management.setNamek(knr.getKNR_NAME_K_2());
	                 management.setNames(knr.getKNR_NAME_S_2());
	                 panel.ctrlSwapBorrowedMoneyManagement2Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_3())){
	                 KNR3_MST  knr = hdr.getLMH_KNR_OBJ_3();
	                 Management3 management = new Management3();
	                 management.setCode(knr.getKNR_CODE_3());
	                 management.setName(knr.getKNR_NAME_3());
	                 management.setNamek(knr.getKNR_NAME_K_3());
	                 management.setNames(knr.getKNR_NAME_S_3());
	                 panel.ctrlSwapBorrowedMoneyManagement3Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_4())){
	                 KNR4_MST  knr = hdr.getLMH_KNR_OBJ_4();
	                 Management4 management = new Management4();
	                 management.setCode(knr.getKNR_CODE_4());
	                 management.setName(knr.getKNR_NAME_4());
	                 management.setNamek(knr.getKNR_NAME_K_4());
	                 management.setNames(knr.getKNR_NAME_S_4());
	                 panel.ctrlSwapBorrowedMoneyManagement4Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_5())){
	                 KNR5_MST  knr = hdr.getLMH_KNR_OBJ_5();
	                 Management5 management = new Management5();
	                 management.setCode(knr.getKNR_CODE_5());
	                 management.setName(knr.getKNR_NAME_5());
	                 management.setNamek(knr.getKNR_NAME_K_5());
	                 management.setNames(knr.getKNR_NAME_S_5());
	                 panel.ctrlSwapBorrowedMoneyManagement5Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_6())){
	                 KNR6_MST  knr = hdr.getLMH_KNR_OBJ_6();
	                 Management6 management = new Management6();
	                 management.setCode(knr.getKNR_CODE_6());
	                 management.setName(knr.getKNR_NAME_6());
	                 management.setNamek(knr.getKNR_NAME_K_6());
	                 management.setNames(knr.getKNR_NAME_S_6());
	                 panel.ctrlSwapBorrowedMoneyManagement6Code.setEntity(management);
	             }
	             //元金返済方法区分
	             setPrincipalKbn(hdr.getLMH_HEN_HOH(), 2);
	             //元金返済区分
	             setRepayPrincipalKbn(hdr.getLMH_HEN_KBN(), 2);
	             //金利支払単位区分
	             setRepayInterestKbn(hdr.getLMH_INTEREST_UNIT_KBN(), 2);
	             //返済期間の始期
	             panel.dtSwapBorrowedMoneyReturnPeriodBegin.setValue(hdr.getLMH_STR_DATE());
	             //返済期間の終期
	             panel.dtSwapBorrowedMoneyReturnPeriodEnd.setValue(hdr.getLMH_END_DATE());
	             //利払期間の始期
	             panel.dtSwapBorrowedMoneyInterestPeriodBegin.setValue(DateUtil.toYMDDate(hdr.getLMH_INTEREST_STR_DATE()));
	             //利払期間の終期
	             panel.dtSwapBorrowedMoneyInterestPeriodEnd.setValue(DateUtil.toYMDDate(hdr.getLMH_INTEREST_END_DATE()));
	             //返済周期
	             panel.ctrlSwapBorrowedMoneyReturnCycle.setNumberValue(hdr.getLMH_CYCLE());
	             //利払周期
	             panel.ctrlSwapBorrowedMoneyInterestCycle.setNumberValue(hdr.getLMH_INTEREST_CYCLE());
	             //1回目元金返済額
	             panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
	             //第2回目以降元金返済額
	             panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
	             //最終回元金返済額
	             panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));
	             //伝票番号，伝票日付
	             panel.DenDateSwapB.setValue(hdr.getLMH_DEN_DATE());
	             // The slip number and slip date go into separate controls. Nothing here ties the
	             // order of the two calls to anything.
	             panel.DenNoSwapB.setValue(hdr.getLMH_DEN_NO());
	             //スワップ区分
	             this.longShortKbnSwapBorrowed = hdr.getLONG_SHORT_KBN();
	         }
	     }catch (ParseException e) {
	         // The error is reported against the panel and the method returns. There is no
	         // rollback of fields already set.
	         errorHandler(panel, e);
	     }
	}

	/**
	 * スワップ借入：通貨変更時の詳細部変更
	 */
	protected void changedSwapBCurrency() {
	     //スワプ借入の詳細変更
	     panel.ssSwapBDtl.commitEdit(true);
	     // This is the decimal digit count of the selected currency. It is applied to the three
	     // repayment amount fields and to the grid's numeric editor, so that entry and display use
	     // the same precision.
	     int digit = panel.ctrlSwapBExchange.getDigit();
	     panel.ctrlSwapBorrowedMoneyNo1Refundment.setDecimalPoint(digit);
	     panel.ctrlSwapBorrowedMoneyLastInningRefundment.setDecimalPoint(digit);
	     panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setDecimalPoint(digit);
	     // The editor and its document belong to styleSwapB. Changing the decimal point here
	     // affects every cell that uses this style, not only the cells restyled below.
	     JCStringCellEditor editor =((JCStringCellEditor)panel.styleSwapB.getCellEditor());
	     TNumericPlainDocument doc = (TNumericPlainDocument) editor.getDocument();
	     doc.setDecimalPoint(digit);
	     // Columns 7 and 14 get the restyled style once for all rows. Column 8 is styled per row
	     // below, depending on the checkbox.
	     panel.ssSwapBDtl.setCellStyle(-997, 7, panel.styleSwapB);
	     panel.ssSwapBDtl.setCellStyle(-997, 14, panel.styleSwapB);
	     //指定したカラムにカンマ付加・表示
	     int[] cols = {7,8,9,14,15};
	     //ソースの取得・テーブルへのセット・オブジェクトの設定
	     JCVectorDataSource ds = (JCVectorDataSource)panel.ssSwapBDtl.getDataSource();
	     // The cell vectors are changed in place and then handed back through setCells, so the
	     // list of formatted columns must be valid indexes in every row.
	     Vector<Vector<String>> cells = ds.getCells();
	     for(int row = 0; row < ds.getNumRows(); row ++){
	         // Column 2 must hold a TCheckBox component in every row, or the cast fails. A checked
	         // box makes column 8 editable with the currency style; an unchecked box locks it with
	         // styleNotEdit.
	         boolean statusRepay = ((TCheckBox)panel.ssSwapBDtl.getComponent(row, 2)).isSelected();
	         panel.ssSwapBDtl.setCellStyle(row, 8, statusRepay?panel.styleSwapB:panel.styleNotEdit);
	         Vector<String> cell = cells.get(row);
	         for(int col : cols){
	             // Null or empty cells become "" instead of being formatted, so blank amounts stay
	             // blank. All other values are reformatted with the new digit count and comma
	             // separators.
	             cell.set(col, (Util.isNullOrEmpty(cell.get(col))?"":NumberFormatUtil.formatNumber(cell.get(col), digit)));
	         }
	     }
	     // Resetting the data source makes the table redraw with the reformatted strings. Without
	     // it, the in-place changes would not show.
	     ds.setCells(cells);
	     panel.ssSwapBDtl.resetDataSource(ds);
	}
	
	/**
	 * スワップ貸入：ヘッダ情報のセット
	 */
	protected void setSwapLHeader() {
	     // This mirrors setSwapBHeader for the swap loan side, using key 3 and the ctrlSwapLoan
	     // and ctrlSwapLExchange controls. The same ParseException rule applies: fields after the
	     // interest period dates are skipped on failure.
	     try{
	          //ベース借入情報の取得
	         if(((LoanInfo) panel.getSwapMap().get(3)).getBaseLoan() != null){
	             // Key 3 must map to a LoanInfo. When it has no base loan, the swap loan controls
	             // and longShortKbnSwapLoan are left unchanged.
	             LM_LOAN_HDR hdr = ((LoanInfo) panel.getSwapMap().get(3)).getBaseLoan();
	             //借入先情報
	             Customer customerBean=new Customer();
	             // As on the borrowed side, the customer, purpose, bank account and department
	             // objects are dereferenced without a null check.
	             TRI_MST triMst = hdr.getLMH_TRI_OBJ();
	             customerBean.setCode(triMst.getTRI_CODE());
	             customerBean.setName(triMst.getTRI_NAME());
	             customerBean.setNamek(triMst.getTRI_NAME_K());
	             customerBean.setNames(triMst.getTRI_NAME_S());
	             panel.ctrSwapLoanBorrowingCustomer.setEntity(customerBean);
	             //借入目的情報
	             Purpose purposeBean = new Purpose();
	             LM_USE_MST use = hdr.getLMH_USE_OBJ();
	             purposeBean.setCode(use.getUSE_CODE());
	             purposeBean.setName(use.getUSE_NAME());
	             purposeBean.setNamek(use.getUSE_NAME_K());
	             purposeBean.setNames(use.getUSE_NAME_S());
	             panel.ctrlSwapLoanPurpose.setEntity(purposeBean);
	             //預入金関係
	             AP_CBK_MST cbk = hdr.getLMH_CBK_OBJ();
	             BankAccount bankBean = new BankAccount();
	             bankBean.setCode(cbk.getCBK_CBK_CODE());
	             bankBean.setBankName(cbk.getBNK_NAME_S());
	             bankBean.setBranchName(cbk.getBNK_STN_NAME_S());
	             panel.ctrlSwapLoanBankAccount.setEntity(bankBean);
	             //入金部門情報
	             BMN_MST bmn = hdr.getLMH_BMN_OBJ();
	             Department depart = new Department();
	             depart.setCode(bmn.getDEP_CODE());
	             depart.setName(bmn.getDEP_NAME());
	             depart.setNamek(bmn.getDEP_NAME_K());
	             depart.setNames(bmn.getDEP_NAME_S());
	             panel.ctrlSwapLoanAppropriatingDepartment.setEntity(depart);
	             //借入日
	             panel.dtSwapLoanBorrowedMoneyday.setValue(hdr.getLMH_KARI_DATE());
	             //銀行休日区分
	             setBankHolidayKbn(hdr.getLMH_BNK_KBN(), 3);
	             //風船
	             setBalloonKbn(hdr.getLMH_BLN_KBN(),3);
	             //担保
	             setSecurityKbn(hdr.getLM_TANPO_KBN(), 3);                                                  
	             //通貨情報
	             panel.ctrlSwapLExchange.getCurrencyField().setValue(hdr.getLMH_CUR_CODE());
	             // Null rates and amounts pass through avoidNull before display. The interest rate
	             // and the two cycles below do not.
	             panel.ctrlSwapLExchange.getNumRate().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_CUR_RATE()));
	             panel.ctrlSwapLExchange.getRateField().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_CUR_RATE_S()));
	             panel.ctrlSwapLExchange.getNumInputAmount().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_IN_KIN()));
	             panel.ctrlSwapLExchange.getNumBaseCurrencyAmount().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_KIN()));
	             //金利
	             panel.ctrlSwapLoanInterest.setNumberValue(hdr.getLMH_RATE());                                           
	             // The key rate division is selected by value and must match an item in the combo.
	             panel.ctrlSwapLoanKeyRateDivision.getComboBox().setSelectedItemValue(hdr.getLM_KEY_RATE_KBN());
	             //金利区分
	             setInterestKbn(hdr.getLMH_INTEREST_RATE_KBN(), 3);
	             //金利計算区分
	             setInterestCalKbn(hdr.getLMH_CALC_KBN(), 3);
	             //金利日数の算出区分
	             setYearsKbn(hdr.getLMH_BASE_DAY(), 3);
	             //端数処理区分
	             setFractionKbn(hdr.getLMH_FRACTION(), 3);
	             //金利条件
	             setRateCondition(hdr.getLMH_INT_CON(), 3);
	             //管理項目
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_1())){
	                 // Management items are filled only for non-empty codes. Empty codes leave the
	                 // control as it was.
	                 KNR1_MST  knr = hdr.getLMH_KNR_OBJ_1();
	                 Management1 management = new Management1();
	                 management.setCode(knr.getKNR_CODE_1());
	                 management.setName(knr.getKNR_NAME_1());
	                 management.setNamek(knr.getKNR_NAME_K_1());
	                 management.setNames(knr.getKNR_NAME_S_1());
	                 panel.ctrlSwapLoanManagement1Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_2())){
	                 KNR2_MST  knr = hdr.getLMH_KNR_OBJ_2();
	                 Management2 management = new Management2();
	                 management.setCode(knr.getKNR_CODE_2());
	                 management.setName(knr.getKNR_NAME_2());
	                 management.setNamek(knr.getKNR_NAME_K_2());
	                 management.setNames(knr.getKNR_NAME_S_2());
	                 panel.ctrlSwapLoanManagement2Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_3())){
	                 KNR3_MST  knr = hdr.getLMH_KNR_OBJ_3();
	                 Management3 management = new Management3();
	                 management.setCode(knr.getKNR_CODE_3());
	                 management.setName(knr.getKNR_NAME_3());
	                 management.setNamek(knr.getKNR_NAME_K_3());
	                 management.setNames(knr.getKNR_NAME_S_3());
	                 panel.ctrlSwapLoanManagement3Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_4())){
	                 KNR4_MST  knr = hdr.getLMH_KNR_OBJ_4();
	                 Management4 management = new Management4();
	                 management.setCode(knr.getKNR_CODE_4());
	                 management.setName(knr.getKNR_NAME_4());
	                 management.setNamek(knr.getKNR_NAME_K_4());
	                 management.setNames(knr.getKNR_NAME_S_4());
	                 panel.ctrlSwapLoanManagement4Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_5())){
	                 KNR5_MST  knr = hdr.getLMH_KNR_OBJ_5();
	                 Management5 management = new Management5();
	                 management.setCode(knr.getKNR_CODE_5());
	                 management.setName(knr.getKNR_NAME_5());
	                 management.setNamek(knr.getKNR_NAME_K_5());
	                 management.setNames(knr.getKNR_NAME_S_5());
	                 panel.ctrlSwapLoanManagement5Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_6())){
	                 KNR6_MST  knr = hdr.getLMH_KNR_OBJ_6();
	                 Management6 management = new Management6();
	                 management.setCode(knr.getKNR_CODE_6());
	                 management.setName(knr.getKNR_NAME_6());
	                 management.setNamek(knr.getKNR_NAME_K_6());
	                 management.setNames(knr.getKNR_NAME_S_6());
	                 panel.ctrlSwapLoanManagement6Code.setEntity(management);
	             }
	             //元金返済方法区分
	             setPrincipalKbn(hdr.getLMH_HEN_HOH(), 3);
	             //元金返済区分
	             setRepayPrincipalKbn(hdr.getLMH_HEN_KBN(), 3);
	             //金利支払単位区分
	             setRepayInterestKbn(hdr.getLMH_INTEREST_UNIT_KBN(), 3);
	             //返済期間の始期
	             panel.dtSwapLoanReturnPeriodBegin.setValue(hdr.getLMH_STR_DATE());
	             //返済期間の終期
	             panel.dtSwapLoanReturnPeriodEnd.setValue(hdr.getLMH_END_DATE());
	             //利払期間の始期
	             panel.dtSwapLoanInterestPeriodBegin.setValue(DateUtil.toYMDDate(hdr.getLMH_INTEREST_STR_DATE()));
	             //利払期間の終期
	             panel.dtSwapLoanInterestPeriodEnd.setValue(DateUtil.toYMDDate(hdr.getLMH_INTEREST_END_DATE()));
	             //返済周期
	             panel.ctrlSwapLoanReturnCycle.setNumberValue(hdr.getLMH_CYCLE());
	             //利払周期
	             panel.ctrlSwapLoanInterestCycle.setNumberValue(hdr.getLMH_INTEREST_CYCLE());
	             //1回目元金返済額
	             panel.ctrlSwapLoanNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
	             //第2回目以降元金返済額
	             panel.ctrlSwapLoanAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
	             //最終回元金返済額
	             panel.ctrlSwapLoanLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));
	             //伝票番号，伝票日付
	             panel.DenNoSwapL.setValue(hdr.getLMH_DEN_NO());
	             // Here the slip number is set before the slip date, the reverse of the borrowed
	             // side. Neither call reads the other's result.
	             panel.DenDateSwapL.setValue(hdr.getLMH_DEN_DATE());
	             //スワップ区分
	             this.longShortKbnSwapLoan = hdr.getLONG_SHORT_KBN();

	         }
	     }catch (ParseException e) {
	         // The error is reported and the remaining swap loan fields, including
	         // longShortKbnSwapLoan, keep their previous values.
	         errorHandler(panel, e);
	     }
	}

}
