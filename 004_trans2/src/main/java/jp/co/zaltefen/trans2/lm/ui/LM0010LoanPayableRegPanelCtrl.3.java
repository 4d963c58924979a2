package jp.co.zaltefen.trans2.lm.ui;
import com.klg.jclass.table.JCEditCellAdapter;
import com.klg.jclass.table.JCEditCellEvent;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * Controller for the loan payable registration panel. It wires the panel's buttons, currency
 * controls, detail tables and repayment method radio buttons to the actions of this controller and
 * its LMController base.
 */
public class LM0010LoanPayableRegPanelCtrl  
          extends LMController implements TExclusive,TExclusiveControlMethod {
	
	/** LM0010G:パネル */
	protected LM0010LoanPayableRegPanel panel;
    
    /** 更新前の日付 */
    protected String oldDate;
    
    /**
     * イベントの初期化
     */
    protected void initEvent() {
        //通貨コンポーネントのコールバックIF
        panel.ctrlExchange.addCurCallControl(new CallBackListener() {
            // Runs after a currency is chosen in the main currency control, so that dependent
            // fields can follow the new currency.
            public void after() {
                changedPrincipalCurrency();
            }
        });
        //スワップ借入通貨コンポーネントのコールバックIF
        panel.ctrlSwapBExchange.addCurCallControl(new CallBackListener() {
            // Same callback for the swap borrowing currency.
            public void after() {
                changedSwapBCurrency();
            }
        });
        //スワップ貸付通貨コンポーネントのコールバックIF
        panel.ctrlSwapLExchange.addCurCallControl(new CallBackListener() {
            // Same callback for the swap loan currency.
            public void after() {
                changedSwapLCurrency();
            }
        });

        //修正ボタンアクション
        panel.btnModify.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	// Wait cursor is shown only while the action runs and is reset afterwards.
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                updateDialog();
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        //新規ボタンアクション
        panel.btnNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                clearFields();
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        //コピーボタンアクション
        panel.btnCopy.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                copyDialog();
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        //削除ボタンアクション
        panel.btnDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The selected tab index of tbpnlBase tells deleteLoanInfo which tab's data to
                // delete.
                deleteLoanInfo(panel.tbpnlBase.getSelectedIndex());
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        //Enterボタンアクション
        panel.btnEnter.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Submission likewise works on the currently selected tab.
                doSubmit(panel.tbpnlBase.getSelectedIndex());
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        //Excelボタンアクション
        panel.btnExcel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                exportToExcel();
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        //元本内訳　元本反映ボタンアクション
        panel.btnBreakDownCapitalReflection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Principal reflection on the principal tab checks only the repayment input.
                // Interest reflection below also requires checkPanel.
                if(checkRepayInputPrincipal(1)){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	// Mode 1 of updateRepay is principal reflection and mode 2 is interest
                	// reflection, per the button comments.
                	updateRepay(panel.tbpnlBase.getSelectedIndex(),1);
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //元本内訳　金利反映ボタンアクション
        panel.btnBreakDownInterestRateReflection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // checkPanel runs first, and && skips the repayment input check when it fails.
                if(checkPanel(panel.tbpnlBase.getSelectedIndex()) && checkRepayInputPrincipal(2)){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	updateRepay(panel.tbpnlBase.getSelectedIndex(),2);
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //元本内訳　内訳リセットボタンアクション
        panel.btnBreakDownDetailsReset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // detailCheck is evaluated before checkPanel, and the reset runs only when both
                // pass.
                if(detailCheck()&&checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	calculate(panel.tbpnlBase.getSelectedIndex());
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //元本内訳　内訳再計算ボタンアクション
        panel.btnBreakDownDetailsRecomputation.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	reCalFromPanel(panel.tbpnlBase.getSelectedIndex());
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        
        //元本内訳　行削除ボタンアクション
        panel.btnBreakDownLightTrivialActDeletion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Table code 1 is the principal detail table, 3 is swap borrowing and 5 is swap
                // loan. The same codes go to deleteRow, insertRow, confirmDetail and deleteAll.
                deleteRow(1,panel.ssPrincipalDtl.getCurrentRow());
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        
        //元本内訳　行追加ボタンアクション
        panel.btnBreakDownLightTrivialActAddition.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // A new row is inserted relative to the table's current row.
                insertRow(1,panel.ssPrincipalDtl.getCurrentRow());
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        
        //元本内訳　内訳決定ボタンアクション
        panel.btnBreakDownDetailsDecision.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	// Confirms the principal details only after checkPanel passes on the selected
                	// tab.
                	confirmDetail(1);
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //元本内訳　全内訳削除ボタンアクション
        panel.btnBreakDownAllDetailsDeletion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Deletes all principal details without any prior panel check.
                deleteAll(1);
            	panel.setCursor(Cursor.getDefaultCursor());
            	
            }
        });
        
        
        //スワップ借入金内訳　元本反映ボタンアクション
        panel.btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	// Swap borrowing reflections are gated by checkRepayInputSwapB alone.
            	if(checkRepayInputSwapB(1)){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	updateRepay(panel.tbpnlBase.getSelectedIndex(),1);
                	panel.setCursor(Cursor.getDefaultCursor());
            	}
            }
        });
        
        //スワップ借入金内訳　金利反映ボタンアクション
        panel.btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	if(checkRepayInputSwapB(2)){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	updateRepay(panel.tbpnlBase.getSelectedIndex(),2);
                	panel.setCursor(Cursor.getDefaultCursor());
            	}
            }
        });
        
        //スワップ借入金内訳　内訳リセットボタンアクション
        panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	if(detailCheck()&&checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	calculate(panel.tbpnlBase.getSelectedIndex());
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //スワップ借入金内訳　内訳再計算ボタンアクション
        panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	reCalFromPanel(panel.tbpnlBase.getSelectedIndex());
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //スワップ借入金内訳　行削除ボタンアクション
        panel.btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            	deleteRow(3,panel.ssSwapBDtl.getCurrentRow());
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        //スワップ借入金内訳　行追加ボタンアクション
        panel.btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            	insertRow(3,panel.ssSwapBDtl.getCurrentRow());
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        //スワップ借入金内訳　内訳決定ボタンアクション
        panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	confirmDetail(3);
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //スワップ借入金内訳　全内訳削除ボタンアクション
        panel.btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            	deleteAll(3);
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        
        
        //スワップ貸付金内訳　元本反映ボタンアクション
        panel.btnSwapLoanDetailsBreakDownCapitalReflection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	// Swap loan reflections are gated by checkRepayInputSwapL alone.
            	if(checkRepayInputSwapL(1)){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	updateRepay(panel.tbpnlBase.getSelectedIndex(),1);
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //スワップ貸付金内訳　金利反映ボタンアクション
        panel.btnSwapLoanDetailsBreakDownInterestRateReflection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	if(checkRepayInputSwapL(2)){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	updateRepay(panel.tbpnlBase.getSelectedIndex(),2);
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //スワップ貸付金内訳　内訳リセットボタンアクション
        panel.btnSwapLoanDetailsBreakDownDetailsReset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	if(detailCheck()&&checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	calculate(panel.tbpnlBase.getSelectedIndex());
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //スワップ貸付金内訳　内訳再計算ボタンアクション
        panel.btnSwapLoanDetailsBreakDownDetailsRecomputation.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	reCalFromPanel(panel.tbpnlBase.getSelectedIndex());
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //スワップ貸付金内訳　行削除ボタンアクション
        panel.btnSwapLoanDetailsBreakDownLightTrivialActDeletion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // On the swap loan tab, row deletion also requires checkPanel to pass, unlike the
                // other two tables.
                if(checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	deleteRow(5,panel.ssSwapLDtl.getCurrentRow());
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //スワップ貸付金内訳　行追加ボタンアクション
        panel.btnSwapLoanDetailsBreakDownLightTrivialActAddition.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            	insertRow(5,panel.ssSwapLDtl.getCurrentRow());
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        //スワップ貸付金内訳　内訳決定ボタンアクション
        panel.btnSwapLoanDetailsBreakDownDetailsDecision.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	confirmDetail(5);
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        
        //スワップ貸付金内訳　全内訳削除ボタンアクション
        panel.btnSwapLoanDetailsBreakDownAllDetailsDeletion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            	deleteAll(5);
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        
        //元本詳細入力
        panel.ssPrincipalDtl.addEditCellListener(new JCEditCellAdapter() {
            
            //セル編集後のイベント
            public void afterEditCell(JCEditCellEvent evt) {
                try {  
                	// The digit count is read from the currency control on every edit, so changing
                	// the currency affects how later edits are formatted.
                	int digit = panel.ctrlExchange.getDigit();
                	int row = evt.getRow();
                	int column = evt.getColumn();
		            // Column 8 is the repayment. This first block derives the balance in column 9
		            // from it. The second column 8 block further down then reformats column 8 and
		            // the total in column 15, so both blocks run on every repayment edit.
		            if (column == 8) {
		                //残高の自動セット
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                String strRepayment = (String)rowVec.get(column);
		                BigDecimal repayment = getBigDecimalFromString(strRepayment);
		                BigDecimal zanCurrent;
		                //１行目以外
		                if(row != 0){
		                	// With no checked earlier row, the previous row defaults to row 0,
		                	// which is also used when row 0 itself is unchecked.
		                	Vector rowLast = (Vector) ds.getCells().get(0);
			                // Walks upward from the row just above the edited one and stops at the
			                // nearest row whose column 2 checkbox is selected, so unchecked rows
			                // in between are skipped when taking the previous balance. Only this
			                // principal table does this; the swap tables always use row-1.
			                for(int j=row-1;j>=0;j--){
			                	//前の行でチェックボックスが選択されている行を探す
			                	if (((TCheckBox) (panel.ssPrincipalDtl.getComponent(j, 2))).isSelected()) {
					                rowLast = (Vector) ds.getCells().get(j);
					                // Setting j to -1 ends the loop at the first checked row
					                // found, so the nearest one wins.
					                j=-1;
			                	}
			                }
			                BigDecimal zanLast;
			                //前回残高がnullの場合
			                if(rowLast.get(9) == null){
			                	zanLast = BigDecimal.ZERO;
			                }
			                //前回残高がBigDecimalの場合
			                else if(rowLast.get(9).getClass() == BigDecimal.class){
			                	zanLast = (BigDecimal)rowLast.get(9);
			                }
			                //それ以外
			                else {
			                	zanLast = getBigDecimalFromString((String)rowLast.get(9));
				            }
			                // Running balance = previous balance - this row's repayment, e.g.
			                // 1,000,000 - 200,000 = 800,000.
			                zanCurrent = zanLast.subtract(repayment);
			                //前回残高が0の場合
			                if(DecimalUtil.isNullOrZero(zanLast)){
			                	zanCurrent = getBigDecimalFromString((String)rowLast.get(7)).subtract(repayment);
			                }
		                }
		                else {
		                	//借入額
			                BigDecimal inLoan = getBigDecimalFromString((String)rowVec.get(7));
			                // On the first row there is no previous balance, so the balance is
			                // this row's column 7 amount less its repayment, e.g. 300,000 - 50,000
			                // = 250,000.
			                zanCurrent = inLoan.subtract(repayment);
		                }
		                ds.setCell(row, 9, formatNumber(zanCurrent,digit));
		            }
		            // Column 14 is the interest. Editing it recomputes the column 15 total from
		            // interest plus the column 8 repayment, then reformats the interest.
		            if (column == 14) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                // 利息をもとに利息,返済合計のフォーマット
		                String strInterest = (String)rowVec.get(column);
		                BigDecimal interest = getBigDecimalFromString(strInterest);
		                //元金を取得
		                String strRepayment = (String)rowVec.get(8);
		                BigDecimal repayment = getBigDecimalFromString(strRepayment);
		                BigDecimal totalRepay = interest.add(repayment);
		                ds.setCell(row, 15, formatNumber(totalRepay,digit));
		                ds.setCell(row, column, formatNumber(interest,digit));
		            }
		            if (column == 7) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                // 借入をもとに借入のフォーマット
		                String strInLoan = (String)rowVec.get(column);
		                BigDecimal inLoan = getBigDecimalFromString(strInLoan);
		                ds.setCell(row, column, formatNumber(inLoan,digit));
		            }
		            if (column == 10) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                // 金利をフォーマット
		                String strRate = (String)rowVec.get(column);
		                BigDecimal interest = getBigDecimalFromString(strRate);
		                // Rates in column 10 always use 6 decimal places, whatever the currency's
		                // digit count.
		                ds.setCell(row, column, formatNumber(interest,6));
		            }
		            // Second pass on a column 8 edit: total in column 15 = interest in column 14 +
		            // repayment, e.g. 1,234 + 10,000 = 11,234, and the repayment itself is
		            // rewritten with the currency's decimal digits.
		            if (column == 8) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                // 元金をもとに利息,返済合計のフォーマット
		                String strRepayment = (String)rowVec.get(column);
		                BigDecimal repayment = getBigDecimalFromString(strRepayment);
		                //利息を取得
		                String strInterest = (String)rowVec.get(14);
		                BigDecimal interest = getBigDecimalFromString(strInterest);
		                BigDecimal totalRepay = interest.add(repayment);
		                ds.setCell(row, 15, formatNumber(totalRepay,digit));
		                ds.setCell(row, column, formatNumber(repayment,digit));
		            }
		            //日付が修正された時、日数をセット
		            if (column == 5 ||
		            	column == 6 ||
		            	column == 11||
		            	column == 12) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                String newDate = (String)rowVec.get(column);
		                //日付チェック＆入力可能かチェック
		                if(!DateUtil.isYMDDate(newDate) 
		                || Util.isNullOrEmpty(newDate) 
		                || !isInputDate(newDate)){
		                    //不正な日付の場合は編集前の値に戻す
		                    ds.setCell(row, column, oldDate);
		                    // Returning here leaves the day count in column 13 as it was, because
		                    // the date is unchanged.
		                    return;
		                }
		            	// Writes the accepted date back to the cell before the day count is
		            	// computed from it.
		            	ds.setCell(row, column, newDate);
		            	//利息期間開始
		            	if(column == 11){
		                	//利息期間終了
		                	String endDate = (String)rowVec.get(column+1);
		                	// An existing end date is kept. Only an empty end date is filled in
		                	// automatically.
		                	if(Util.isNullOrEmpty(endDate)){
		                		//次行以降の利息期間開始に日付が入っているか
		                		for(int i = row+1;i<ds.getNumRows();i++){
				                	Vector rowNext = (Vector) ds.getCells().get(i);
				                	//次行の開始日
				                	String nextStartDate = (String)rowNext.get(column);
				                	if(!Util.isNullOrEmpty(nextStartDate)){
				                		// The end becomes the day before the next non-empty start
				                		// date found below, so consecutive interest periods do not
				                		// overlap.
				                		endDate = subtractionDay(nextStartDate);
				                		// Setting i to the row count stops the search at the first
				                		// later start date found.
				                		i=ds.getNumRows();
				                	}
		                		}
		                		// When no later row has a start date, the panel's interest period
		                		// end is used if set, otherwise its repayment period end.
		                		if(Util.isNullOrEmpty(endDate)){
				                	//利息期間終了にセット
		                			if(panel.dtInterestPeriodEnd.getValue()!=null){
		                				endDate = DateUtil.toYMDString(panel.dtInterestPeriodEnd.getValue());
		                			}
		                			else{
		                				endDate = DateUtil.toYMDString(panel.dtReturnPeriodEnd.getValue());
		                			}
		                		}
		                		ds.setCell(row, column+1, endDate);
		                	}
		                	// Column 13 (start column + 2) holds the day count between start and
		                	// end, as computed by DateUtil.getDayCountFC.
		                	int days = DateUtil.getDayCountFC(DateUtil.toYMDDate(newDate),DateUtil.toYMDDate(endDate));
		                    ds.setCell(row, column+2, days);
		                }
		            	//利息期間終了
		            	if(column == 12){
		            		//利息期間開始
		            		String stratDate = (String)rowVec.get(column-1);
		                	// Editing the end date recomputes column 13 from the start date in
		                	// column 11. Unlike a start edit, nothing else is filled in.
		                	int days = DateUtil.getDayCountFC(DateUtil.toYMDDate(stratDate),DateUtil.toYMDDate(newDate));
		                    ds.setCell(row, column+1, days);
		                }
		            }
                } catch (java.text.ParseException e) {
                    // Any ParseException raised in this handler is passed to errorHandler. Cells
                    // already written before the throw stay as written.
                    errorHandler(panel, e);
                }
            }

            //セルを編集する前
            public void beforeEditCell(JCEditCellEvent oldevt) {
                int row = oldevt.getRow();
                int column = oldevt.getColumn();
                // Only date columns save their old value here, and oldDate is read back only for
                // date columns in afterEditCell.
                if (column == 5 ||column == 6 ||column == 11 ||column == 12) {
                    JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
                    Vector rowVec = (Vector) ds.getCells().get(row);
                    // oldDate is one field shared by all three tables. It stays correct because
                    // every table sets it in beforeEditCell just before the matching afterEditCell
                    // reads it.
                    oldDate = (String)rowVec.get(column);
                }
            }
        });
        
        //スワップ借入金詳細入力
        panel.ssSwapBDtl.addEditCellListener(new JCEditCellAdapter() {
            
            //セル編集後のイベント
            public void afterEditCell(JCEditCellEvent evt) {
                try {  
                	int digit = panel.ctrlSwapBExchange.getDigit();
                	int row = evt.getRow();
                	int column = evt.getColumn();
		            // Same balance rule as the principal table, but using the swap borrowing
		            // currency's digits.
		            if (column == 8) {
		                //残高の自動セット
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                String strRepayment = (String)rowVec.get(column);
		                BigDecimal repayment = getBigDecimalFromString(strRepayment);
		                BigDecimal zanCurrent;
		                //１行目の場合
		                if(row == 0){
		                    BigDecimal inLoan = getBigDecimalFromString((String)rowVec.get(7));
		                    zanCurrent = inLoan.subtract(repayment);
		                }
		                else {
		                	// Swap borrowing balances always chain from the row directly above,
		                	// regardless of any checkbox.
		                	Vector rowLast = (Vector) ds.getCells().get(row-1);
		                	BigDecimal zanLast ;
			                //前回残高がnullの場合
			                if(rowLast.get(9) == null){
			                	zanLast = BigDecimal.ZERO;
			                }
			                //前回残高がBigDecimalの場合
			                else if(rowLast.get(9).getClass() == BigDecimal.class){
			                	zanLast = (BigDecimal)rowLast.get(9);
			                }
			                //それ以外
			                else {
			                	zanLast = getBigDecimalFromString((String)rowLast.get(9));
				            }
		                	zanCurrent = zanLast.subtract(repayment);
			                //前回残高が0の場合
			                if(DecimalUtil.isNullOrZero(zanLast)){
			                	// Same restart rule as the principal table. With a zero previous
			                	// balance, the previous row's column 7 amount minus this repayment
			                	// becomes the balance.
			                	zanCurrent = getBigDecimalFromString((String)rowLast.get(7)).subtract(repayment);
			                }
		                }
		                ds.setCell(row, 9, formatNumber(zanCurrent,digit));
		            }
		            if (column == 14) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                // 利息をもとに利息,返済合計のフォーマット
		                String strInterest = (String)rowVec.get(column);
		                BigDecimal interest = getBigDecimalFromString(strInterest);
		                //元金を取得
		                String strRepayment = (String)rowVec.get(8);
		                BigDecimal repayment = getBigDecimalFromString(strRepayment);
		                BigDecimal totalRepay = interest.add(repayment);
		                ds.setCell(row, 15, formatNumber(totalRepay,digit));
		                ds.setCell(row, column, formatNumber(interest,digit));
		            }
		            if (column == 8) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                // 元金をもとに利息,返済合計のフォーマット
		                String strRepayment = (String)rowVec.get(column);
		                BigDecimal repayment = getBigDecimalFromString(strRepayment);
		                //利息を取得
		                String strInterest = (String)rowVec.get(14);
		                BigDecimal interest = getBigDecimalFromString(strInterest);
		                BigDecimal totalRepay = interest.add(repayment);
		                ds.setCell(row, 15, formatNumber(totalRepay,digit));
		                ds.setCell(row, column, formatNumber(repayment,digit));
		            }
		            // Column 7 edits are only reformatted to the currency's digits. The balance is
		            // not recomputed here.
		            if (column == 7) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                // 借入をもとに借入のフォーマット
		                String strInLoan = (String)rowVec.get(column);
		                BigDecimal inLoan = getBigDecimalFromString(strInLoan);
		                ds.setCell(row, column, formatNumber(inLoan,digit));
		            }
		            if (column == 10) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                // 金利をフォーマット
		                String strRate = (String)rowVec.get(column);
		                BigDecimal interest = getBigDecimalFromString(strRate);
		                ds.setCell(row, column, formatNumber(interest,6));
		             } 
		            //日付が修正された時、日数をセット
		            if (column == 5 ||
		            	column == 6 ||
		            	column == 11||
		            	column == 12) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                String newDate = (String)rowVec.get(column);
		                //日付チェック＆入力可能かチェック
		                if(!DateUtil.isYMDDate(newDate) 
		                || Util.isNullOrEmpty(newDate) 
		                || !isInputDate(newDate)){
		                    //不正な日付の場合は編集前の値に戻す
		                    ds.setCell(row, column, oldDate);
		                    return;
		                }
		            	ds.setCell(row, column, newDate);
		            	//利息期間開始
		            	if(column == 11){
		                	//利息期間終了
		                	String endDate = (String)rowVec.get(column+1);
		                	if(Util.isNullOrEmpty(endDate)){
		                		//次行以降の利息期間開始に日付が入っているか
		                		for(int i = row+1;i<ds.getNumRows();i++){
				                	Vector rowNext = (Vector) ds.getCells().get(i);
				                	//次行の開始日
				                	String nextStartDate = (String)rowNext.get(column);
				                	if(!Util.isNullOrEmpty(nextStartDate)){
				                		endDate = subtractionDay(nextStartDate);
				                		i=ds.getNumRows();
				                	}
		                		}
		                		if(Util.isNullOrEmpty(endDate)){
                					// Fallback end for the swap borrowing table is its own
                					// interest period end field, then its own repayment period end
                					// field.
                					if(panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue()!=null){
                						endDate = DateUtil.toYMDString(panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue());
                					}
                					else{
                						endDate = DateUtil.toYMDString(panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue());
                					}
                				}
				                ds.setCell(row, column+1, endDate);
		                	}
		                	int days = DateUtil.getDayCountFC(DateUtil.toYMDDate(newDate),DateUtil.toYMDDate(endDate));
		                    ds.setCell(row, column+2, days);
		                }
		            	//利息期間終了
		            	if(column == 12){
		            		//利息期間開始
		            		String stratDate = (String)rowVec.get(column-1);
		                	int days = DateUtil.getDayCountFC(DateUtil.toYMDDate(stratDate),DateUtil.toYMDDate(newDate));
		                    ds.setCell(row, column+1, days);
		                }
		            }
                } catch (java.text.ParseException e) {
                    errorHandler(panel, e);
                }
            }

            //セルを編集する前
            public void beforeEditCell(JCEditCellEvent oldevt) {
                int row = oldevt.getRow();
                int column = oldevt.getColumn();
                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
                Vector rowVec = (Vector) ds.getCells().get(row);
                // Unlike the principal table, every column's value is captured here, but only date
                // columns ever restore it.
                oldDate = (String)rowVec.get(column);
            }
        });
        
        //スワップ貸付金詳細入力
        panel.ssSwapLDtl.addEditCellListener(new JCEditCellAdapter() {
                //セル編集後のイベント
                public void afterEditCell(JCEditCellEvent evt) {
                    try {  
                    	int digit = panel.ctrlSwapLExchange.getDigit();
                    	int row = evt.getRow();
                    	int column = evt.getColumn();
    		            if (column == 8) {
    		                //残高の自動セット
    		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
    		                Vector rowVec = (Vector) ds.getCells().get(row);
    		                String strRepayment = (String)rowVec.get(column);
    		                BigDecimal repayment = getBigDecimalFromString(strRepayment);
    		                BigDecimal zanCurrent;
    		                //１行目の場合
    		                if(row == 0){
    		                    BigDecimal inLoan = getBigDecimalFromString((String)rowVec.get(7));
    		                    zanCurrent = inLoan.subtract(repayment);
    		                }
    		                else {
    		                	// Swap loan balances also chain from row-1 only.
    		                	Vector rowLast = (Vector) ds.getCells().get(row-1);
    		                	BigDecimal zanLast ;
    			                //前回残高がnullの場合
    			                if(rowLast.get(9) == null){
    			                	zanLast = BigDecimal.ZERO;
    			                }
    			                //前回残高がBigDecimalの場合
    			                else if(rowLast.get(9).getClass() == BigDecimal.class){
    			                	zanLast = (BigDecimal)rowLast.get(9);
    			                }
    			                //それ以外
    			                else {
    			                	zanLast = getBigDecimalFromString((String)rowLast.get(9));
    				            }
    		                	zanCurrent = zanLast.subtract(repayment);
    			                //前回残高が0の場合
    			                if(DecimalUtil.isNullOrZero(zanLast)){
    			                	zanCurrent = getBigDecimalFromString((String)rowLast.get(7)).subtract(repayment);
    			                }
    		                }
    		                ds.setCell(row, 9, formatNumber(zanCurrent,digit));
    		            }
    		            if (column == 14) {
    		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
    		                Vector rowVec = (Vector) ds.getCells().get(row);
    		                // 利息をもとに利息,返済合計のフォーマット
    		                String strInterest = (String)rowVec.get(column);
    		                BigDecimal interest = getBigDecimalFromString(strInterest);
    		                //元金を取得
    		                String strRepayment = (String)rowVec.get(8);
    		                BigDecimal repayment = getBigDecimalFromString(strRepayment);
    		                BigDecimal totalRepay = interest.add(repayment);
    		                ds.setCell(row, 15, formatNumber(totalRepay,digit));
    		                ds.setCell(row, column, formatNumber(interest,digit));
    		            }
    		            if (column == 8) {
    		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
    		                Vector rowVec = (Vector) ds.getCells().get(row);
    		                // 元金をもとに利息,返済合計のフォーマット
    		                String strRepayment = (String)rowVec.get(column);
    		                BigDecimal repayment = getBigDecimalFromString(strRepayment);
    		                //利息を取得
    		                String strInterest = (String)rowVec.get(14);
    		                BigDecimal interest = getBigDecimalFromString(strInterest);
    		                BigDecimal totalRepay = interest.add(repayment);
    		                ds.setCell(row, 15, formatNumber(totalRepay,digit));
    		                ds.setCell(row, column, formatNumber(repayment,digit));
    		            }
    		            if (column == 7) {
    		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
    		                Vector rowVec = (Vector) ds.getCells().get(row);
    		                // 借入をもとに借入のフォーマット
    		                String strInLoan = (String)rowVec.get(column);
    		                BigDecimal inLoan = getBigDecimalFromString(strInLoan);
    		                ds.setCell(row, column, formatNumber(inLoan,digit));
    		            }
    		            if (column == 10) {
    		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
    		                Vector rowVec = (Vector) ds.getCells().get(row);
    		                // 金利をフォーマット
    		                String strRate = (String)rowVec.get(column);
    		                BigDecimal interest = getBigDecimalFromString(strRate);
    		                ds.setCell(row, column, formatNumber(interest,6));
    		             } 
		                 //日付が修正された時、日数をセット
    		            if (column == 5 ||
    		            	column == 6 ||
    		            	column == 11||
    		            	column == 12) {
    		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
    		                Vector rowVec = (Vector) ds.getCells().get(row);
    		                String newDate = (String)rowVec.get(column);
    		                //日付チェック＆入力可能かチェック
    		                if(!DateUtil.isYMDDate(newDate) 
    		                || Util.isNullOrEmpty(newDate) 
    		                || !isInputDate(newDate)){
    		                    //不正な日付の場合は編集前の値に戻す
    		                    ds.setCell(row, column, oldDate);
    		                    return;
    		                }
    		            	ds.setCell(row, column, newDate);
    		            	//利息期間開始
    		            	if(column == 11){
    		                	//利息期間終了
    		                	String endDate = (String)rowVec.get(column+1);
    		                	if(Util.isNullOrEmpty(endDate)){
    		                		//次行以降の利息期間開始に日付が入っているか
    		                		for(int i = row+1;i<ds.getNumRows();i++){
    				                	Vector rowNext = (Vector) ds.getCells().get(i);
    				                	//次行の開始日
    				                	String nextStartDate = (String)rowNext.get(column);
    				                	if(!Util.isNullOrEmpty(nextStartDate)){
    				                		endDate = subtractionDay(nextStartDate);
    				                		i=ds.getNumRows();
    				                	}
    		                		}
    		                		if(Util.isNullOrEmpty(endDate)){
                    					// Fallback end for the swap loan table is its own interest
                    					// period end field, then its own repayment period end
                    					// field.
                    					if(panel.dtSwapLoanInterestPeriodEnd.getValue()!=null){
                    						endDate = DateUtil.toYMDString(panel.dtSwapLoanInterestPeriodEnd.getValue());
                    					}
                    					else{
                    						endDate = DateUtil.toYMDString(panel.dtSwapLoanReturnPeriodEnd.getValue());
                    					}
                    				}
    				                ds.setCell(row, column+1, endDate);
    		                	}
    		                	int days = DateUtil.getDayCountFC(DateUtil.toYMDDate(newDate),DateUtil.toYMDDate(endDate));
    		                    ds.setCell(row, column+2, days);
    		                }
    		            	//利息期間終了
    		            	if(column == 12){
    		            		//利息期間開始
    		            		String stratDate = (String)rowVec.get(column-1);
    		                	int days = DateUtil.getDayCountFC(DateUtil.toYMDDate(stratDate),DateUtil.toYMDDate(newDate));
    		                    ds.setCell(row, column+1, days);
    		                }
    		            }
                    } catch (java.text.ParseException e) {
                        errorHandler(panel, e);
                    }
                }

                //セルを編集する前
                public void beforeEditCell(JCEditCellEvent oldevt) {
                    int row = oldevt.getRow();
                    int column = oldevt.getColumn();
                    JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
                    Vector rowVec = (Vector) ds.getCells().get(row);
                    // Captures the pre-edit value of any column. afterEditCell reads it back only
                    // for invalid dates.
                    oldDate = (String)rowVec.get(column);
                }
        });
        //元本均等法ラジオボタン
        panel.rdoCapitalEquality.addChangeListener(new ChangeListener(){
            // A ChangeListener on a button fires for model changes such as rollover and press as
            // well as selection, so the lock runs only while this button is selected and may run
            // more than once.
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
            	if(panel.rdoCapitalEquality.isSelected()){
            		// The first argument selects the section (0 principal, 2 swap borrowing, 4
            		// swap loan). The second selects the repayment method, 1 to 4, in the order of
            		// these radio buttons.
            		setPrincipalLock(0,1);
            	}
            }
        });
        
        //期日一括ラジオボタン
        panel.rdoExpiration.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoExpiration.isSelected()){
                	setPrincipalLock(0,2);
                }
            }
        });
        
        //元本利息均等法ラジオボタン
        panel.rdoPrincipalAndInterestEquality.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoPrincipalAndInterestEquality.isSelected()){
                	setPrincipalLock(0,3);
                }
            }
        });
        
        //その他ラジオボタン
        panel.rdoEtc.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoEtc.isSelected()){
                	setPrincipalLock(0,4);
                }
            }
        });
        
        //スワップ借入金元本均等法ラジオボタン
        panel.rdoSwapBorrowedMoneyCapitalEquality.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoSwapBorrowedMoneyCapitalEquality.isSelected()){
                	// Swap borrowing section, same method numbering as the principal buttons.
                	setPrincipalLock(2,1);
                }
            }
        });
        
        //スワップ借入金期日一括ラジオボタン
        panel.rdoSwapBorrowedMoneyExpiration.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoSwapBorrowedMoneyExpiration.isSelected()){
                	setPrincipalLock(2,2);
                }
            }
        });
        
        //スワップ借入金元本利息均等法ラジオボタン
        panel.rdoSwapBorrowedMoneyPrincipalAndInterestEquality.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoSwapBorrowedMoneyPrincipalAndInterestEquality.isSelected()){
                	setPrincipalLock(2,3);
                }
            }
        });
        
        //スワップ借入金その他ラジオボタン
        panel.rdoSwapBorrowedMoneyEtc.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoSwapBorrowedMoneyEtc.isSelected()){
                	setPrincipalLock(2,4);
                }
            }
        });
        
        
        //スワップ貸付金元本均等法ラジオボタン
        panel.rdoSwapLoanCapitalEquality.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoSwapLoanCapitalEquality.isSelected()){
                	// Swap loan section, same method numbering.
                	setPrincipalLock(4,1);
                }
            }
        });
        
        //スワップ貸付金期日一括ラジオボタン
        panel.rdoSwapLoanExpiration.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoSwapLoanExpiration.isSelected()){
                	setPrincipalLock(4,2);
                }
            }
        });
        
        //スワップ貸付金元本利息均等法ラジオボタン
        panel.rdoSwapLoanPrincipalAndInterestEquality.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoSwapLoanPrincipalAndInterestEquality.isSelected()){
                	setPrincipalLock(4,3);
                }
            }
        });
        
      //スワップ貸付金その他ラジオボタン
        panel.rdoSwapLoanEtc.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoSwapLoanEtc.isSelected()){
                	setPrincipalLock(4,4);
                }
            }
        });
	}
}
