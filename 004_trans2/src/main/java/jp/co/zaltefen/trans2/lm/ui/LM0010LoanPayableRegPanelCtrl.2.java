package jp.co.zaltefen.trans2.lm.ui;

import com.klg.jclass.table.data.JCVectorDataSource;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * Controller for the loan payable registration panel.
 */
public class LM0010LoanPayableRegPanelCtrl extends LMController implements TExclusive, TExclusiveControlMethod {

    /** コントロール用パネル */
    protected LM0010LoanPayableRegPanel panel;

    /** 繰延等/繰延等で振替のチェックボックス */
    protected ItemListener ssSwapLRepayCbxListener = new ItemListener() {

        @Override
        public void itemStateChanged(ItemEvent e) {

            int focusRow = panel.ssSwapLDtl.getCurrentRow();
            // Selection is set before the -999 check, so it also runs when that value is returned.
            panel.ssSwapLDtl.setRowSelection(focusRow, focusRow);

            // focusRowが-999の場合は処理しない
            if (focusRow == -999) {
                return;
            }

            // Column 2 holds the checkbox for the row; this re-reads the current row rather than
            // reusing focusRow.
            boolean statusRepay = ((TCheckBox) panel.ssSwapLDtl.getComponent(panel.ssSwapLDtl.getCurrentRow(), 2))
                .isSelected();

            // 返済列は、チェックをつけないと編集できないように変更
            if (statusRepay) {
                // Only a checked row gets an editable repayment column (8). Unchecking locks it
                // and recalculates the balance (9) and total (15).
                panel.ssSwapLDtl.setCellStyle(focusRow, 8, panel.styleSwapL);
            } else {
                // 返済をリセット
                int digit = panel.ctrlSwapLExchange.getDigit();

                panel.ssSwapLDtl.setCellStyle(focusRow, 8, panel.styleNotEdit);

                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();

                // 返済、残高はゼロからの計算となる
                ds.setCell(focusRow, 8, formatNumber(BigDecimal.ZERO, digit));

                // 借入金額から残高算出
                int column = 8;
                @SuppressWarnings("unchecked")
                Vector<Object> rowVec = (Vector<Object>) ds.getCells().get(focusRow);
                // Re-read after the reset above, so repayment is the zeroed value. For example, a
                // previous balance of 1,000,000 gives a current balance of 1,000,000.
                BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                BigDecimal zanCurrent;

                if (focusRow != 0) {

                    @SuppressWarnings("unchecked")
                    Vector<Object> rowLast = (Vector<Object>) ds.getCells().get(0);

                    for (int j = focusRow - 1; j >= 0; j--) {

                        // 繰延等で振替を選択しているときのみ
                        if (((TCheckBox) panel.ssSwapLDtl.getComponent(j, 2)).isSelected()) {
                            @SuppressWarnings("unchecked")
                            Vector<Object> row = (Vector<Object>) ds.getCells().get(j);
                            rowLast = row;
                            // Setting j to -1 ends the loop at the nearest earlier checked row; if
                            // no earlier row is checked, rowLast stays as row 0.
                            j = -1;
                        }

                    }

                    // 1つ前の残高を取得
                    BigDecimal zanLast;
                    // The balance cell may hold a BigDecimal, null or a formatted string, so each
                    // form is read separately; null counts as zero.
                    if (rowLast.get(9) != null && rowLast.get(9).getClass() == BigDecimal.class) {
                        zanLast = (BigDecimal) rowLast.get(9);
                    } else if (rowLast.get(9) == null) {
                        zanLast = BigDecimal.ZERO;
                    } else {
                        zanLast = getBigDecimalFromString((String) rowLast.get(9));
                    }

                    zanCurrent = zanLast.subtract(repayment);

                    // 前がない場合は、残高＝借入で、前の行を計算
                    if (DecimalUtil.isNullOrZero(zanLast)) {
                        zanCurrent = getBigDecimalFromString((String) rowLast.get(7)).subtract(repayment);
                    }

                } else {
                    // The first row has no earlier row to carry a balance from, so its own loan
                    // amount is the start.
                    BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(7));
                    zanCurrent = inLoan.subtract(repayment);
                }

                ds.setCell(focusRow, 9, formatNumber(zanCurrent, digit));

                // 合計返済欄組み替え
                @SuppressWarnings("unchecked")
                Vector<Object> rowVecSum = (Vector<Object>) ds.getCells().get(focusRow);
                BigDecimal repaymentPrincipal = getBigDecimalFromString((String) rowVecSum.get(column));
                BigDecimal interest = getBigDecimalFromString((String) rowVec.get(14));
                // Total repayment is interest plus principal, e.g. 5,000 + 0 = 5,000.
                BigDecimal totalRepay = interest.add(repaymentPrincipal);

                ds.setCell(focusRow, 15, formatNumber(totalRepay, digit));

            }

        }

    };

    /**
     * 字句の設定
     */
    protected void initWord() {
        // Every unit-division combo gets values 0, 1 and 2 in the same order, so a stored value
        // means the same unit in each combo.
        panel.ctrlReturnUnitDivision.getComboBox().addTextValueItem(0, getWord("C00439") + getWord("C00360"));
        panel.ctrlReturnUnitDivision.getComboBox().addTextValueItem(1, getWord("C02782") + getWord("C00360"));
        panel.ctrlReturnUnitDivision.getComboBox().addTextValueItem(2, getWord("C02571") + getWord("C00360"));

        panel.ctrlInterestUnitDivision.getComboBox().addTextValueItem(0, getWord("C00439") + getWord("C00360"));
        panel.ctrlInterestUnitDivision.getComboBox().addTextValueItem(1, getWord("C02782") + getWord("C00360"));
        panel.ctrlInterestUnitDivision.getComboBox().addTextValueItem(2, getWord("C02571") + getWord("C00360"));

        panel.ctrlSwapBorrowedMoneyReturnUnitDivision.getComboBox()
            .addTextValueItem(0, getWord("C00439") + getWord("C00360"));
        panel.ctrlSwapBorrowedMoneyReturnUnitDivision.getComboBox()
            .addTextValueItem(1, getWord("C02782") + getWord("C00360"));
        panel.ctrlSwapBorrowedMoneyReturnUnitDivision.getComboBox()
            .addTextValueItem(2, getWord("C02571") + getWord("C00360"));

        panel.ctrlSwapBorrowedMoneyInterestUnitDivision.getComboBox()
            .addTextValueItem(0, getWord("C00439") + getWord("C00360"));
        panel.ctrlSwapBorrowedMoneyInterestUnitDivision.getComboBox()
            .addTextValueItem(1, getWord("C02782") + getWord("C00360"));
        panel.ctrlSwapBorrowedMoneyInterestUnitDivision.getComboBox()
            .addTextValueItem(2, getWord("C02571") + getWord("C00360"));

        panel.ctrlSwapLoanReturnUnitDivision.getComboBox().addTextValueItem(0, getWord("C00439") + getWord("C00360"));
        panel.ctrlSwapLoanReturnUnitDivision.getComboBox().addTextValueItem(1, getWord("C02782") + getWord("C00360"));
        panel.ctrlSwapLoanReturnUnitDivision.getComboBox().addTextValueItem(2, getWord("C02571") + getWord("C00360"));

        panel.ctrlSwapLoanInterestUnitDivision.getComboBox()
            .addTextValueItem(0, getWord("C00439") + getWord("C00360"));
        panel.ctrlSwapLoanInterestUnitDivision.getComboBox()
            .addTextValueItem(1, getWord("C02782") + getWord("C00360"));
        panel.ctrlSwapLoanInterestUnitDivision.getComboBox()
            .addTextValueItem(2, getWord("C02571") + getWord("C00360"));
    }

    /**
     * 対象日から１日引く
     *
     * @param targetDay
     * @return String 対象日-1
     * @throws ParseException
     */
    protected String subtractionDay(String targetDay) throws ParseException {

        Calendar dateC = dateToCalendar(DateUtil.toYMDDate(targetDay));
        // Calendar rolls month and year boundaries, so the first of March becomes the last day of
        // February.
        dateC.add(Calendar.DATE, -1);
        Date returnDate = dateC.getTime();

        return DateUtil.toYMDString(returnDate);
    }
}
