/*
 * Drives the slip search dialog. It collects conditions from the dialog's fields and from setters,
 * fetches matching slips through a request to a logic class, fills the table, and reports whether
 * the user settled. The dialog is built and wired in the constructor. A caller sets the payee
 * code, department code and slip number, then calls show, and reads the chosen row with
 * getSelectEntity after show returns OK_OPTION. The option field is the only result passed back.
 * Only the settle button writes OK_OPTION to it, and cancel leaves it as it is.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentMethodModifyCondition;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentMethodModifyLogic;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentMethodModifySearchSlip;
import jp.co.zaltefen.trans2.ap.ui.AP0080SlipSearchDialog.SEARCH_SC;
import jp.co.zaltefen.trans2.common.client.TController;

/**
 * AP0080 伝票検索ダイアログ
 */
public class AP0080SlipSearchDialogCtrl extends TController {

    /** キャンセルOption */
    public static int CANCEL_OPTION = 0;

    /** OKOption */
    public static int OK_OPTION = 1;

    /** Option値 */
    protected int option = CANCEL_OPTION;

    /** Dialog */
    protected AP0080SlipSearchDialog dialog;

    /** 仕入先コード */
    protected String payeeCode;

    /** 部門コード */
    protected String depCode;

    /** 基軸桁数 */
    protected int baseDigit = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

    /**
     * コンストラクタ
     * 
     * @param mainView
     * @param model
     */
    public AP0080SlipSearchDialogCtrl(TPanel mainView, boolean model) {
        super();

        dialog = createDialog(mainView, model);

        // Listeners need the dialog, so they are attached only after the dialog has been created.
        addEvent();
    }

    /**
     * Dialog作成
     * 
     * @param superPnl
     * @param model
     * @return Dialog
     */
    protected AP0080SlipSearchDialog createDialog(TPanel superPnl, boolean model) {
        return new AP0080SlipSearchDialog(super.getCompany(), superPnl.getParentFrame(), model);
    }

    /**
     * イベント追加
     */
    protected void addEvent() {

        // キーリスナ
        dialog.ctrlSlipNo.addKeyListener(txtListener);
        dialog.ctrlSlipOutline.addKeyListener(txtListener);
        dialog.ctrlCurrency.addKeyListener(txtListener);

        // 検索ボタン
        dialog.btnSearch.addActionListener(new ActionListener() {

            // Shows a wait cursor around the search. The search catches its own TException, so the
            // cursor is always reset afterwards.
            public void actionPerformed(ActionEvent e) {
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                getSearchSlipNum();
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 決定ボタン
        dialog.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Hiding the dialog ends the blocking setVisible call in show, which then returns
                // this value.
                option = OK_OPTION;
                dialog.setVisible(false);

            }
        });

        // キャンセルボタン
        dialog.btnCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                dialog.setVisible(false);
            }
        });
    }

    /**
     * 仕入先コードセット
     * 
     * @param payeeCode
     */
    public void setPayeeCode(String payeeCode) {
        this.payeeCode = payeeCode;
    }

    /**
     * 部門コード
     * 
     * @param depCode
     */
    public void setDepCode(String depCode) {
        this.depCode = depCode;
    }

    /**
     * 伝票番号をセット
     * 
     * @param slipNo
     */
    public void setSlipNo(String slipNo) {
        dialog.ctrlSlipNo.setText(slipNo);
    }

    /**
     * Dialogを表示
     * 
     * @return Option
     */
    public int show() {
        // For a modal dialog, setVisible(true) blocks until a button hides the dialog. Only after
        // that is the option returned.
        dialog.ctrlSlipNo.requestFocus();
        dialog.setVisible(true);
        return option;
    }

    /**
     * 伝票番号検索用のイベント
     */
    protected KeyListener txtListener = new KeyAdapter() {

        /**
         * Enterキーで伝票検索を実行する
         * 
         * @param e
         */
        @Override
        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                // Consumes Enter so that no other handler processes the same key press after the
                // search.
                e.consume();
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                getSearchSlipNum();
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
    };

    /**
     * 伝票検索 ボタン押下時イベント
     */
    protected void getSearchSlipNum() {
        try {

            // Sends the current conditions to the logic class's getSlip method and casts the
            // result to a list of search rows.
            @SuppressWarnings("unchecked")
            List<PaymentMethodModifySearchSlip> list = (List<PaymentMethodModifySearchSlip>) request(
                PaymentMethodModifyLogic.class, "getSlip", getCondition(), true);

            // Clears the old rows before checking the result. A search with no hits therefore
            // leaves the table empty and settle disabled, with focus back on the slip number.
            dialog.tbl.removeRow();

            if (list == null || list.isEmpty()) {
                dialog.btnSettle.setEnabled(false);
                dialog.ctrlSlipNo.requestFocus();
                return;
            }

            dialog.tbl.requestFocus();
            for (PaymentMethodModifySearchSlip bean : list) {
                // List.add(index, value) only accepts an index equal to the current size. The adds
                // must therefore follow the SEARCH_SC ordinal order exactly, or an
                // IndexOutOfBoundsException is thrown.
                List<Object> colum = new ArrayList<Object>();

                colum.add(SEARCH_SC.SLIPNO.ordinal(), bean.getSlipNo());
                colum.add(SEARCH_SC.SLIPMEMO.ordinal(), Util.avoidNull(bean.getSlipMemo()));
                colum.add(SEARCH_SC.CUR.ordinal(), Util.avoidNull(bean.getZanCurCode()));

                // 支払金額（原）
                colum.add(SEARCH_SC.PAYMENTMONEEARNINGS.ordinal(),
                    NumberFormatUtil.formatNumber(bean.getInKin(), bean.getPoint()));

                // 支払金額（基軸）
                colum.add(SEARCH_SC.PAYMENTMONE.ordinal(), NumberFormatUtil.formatNumber(bean.getKin(), baseDigit));

                colum.add(SEARCH_SC.BEAN.ordinal(), bean);
                dialog.tbl.addRow(colum);
            }


            // Selects the first row and enables settle, so that pressing settle right away returns
            // the first match.
            dialog.tbl.addRowSelection(0);
            dialog.btnSettle.setEnabled(true);

        } catch (TException e) {
            errorHandler(e);
        }
    }

    /**
     * 条件
     * 
     * @return condition
     */
    protected PaymentMethodModifyCondition getCondition() {
        // Payee and department codes come from the setters and stay null if they were never set.
        // The slip text fields are passed exactly as typed.
        PaymentMethodModifyCondition condition = new PaymentMethodModifyCondition();

        condition.setCompanyCode(getCompanyCode());
        condition.setPayeeCode(payeeCode);
        condition.setDepCode(depCode);
        condition.setSlipNo(dialog.ctrlSlipNo.getText());
        condition.setSlipMemo(dialog.ctrlSlipOutline.getText());
        condition.setZanCurCode(dialog.ctrlCurrency.getText());

        return condition;
    }

    /**
     * 選択された行のBeanを取得
     * 
     * @return 選択された行のBean
     */
    protected PaymentMethodModifySearchSlip getSelectEntity() {
        // Returns the result object stored in the hidden BEAN column of the selected row.
        return (PaymentMethodModifySearchSlip) dialog.tbl.getModelValueAt(dialog.tbl.getSelectedRow(), SEARCH_SC.BEAN);
    }
}
