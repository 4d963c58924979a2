/*
 * Controller for the automatic allocation slip screen. start creates the panel, and the execute
 * listener is registered inside createMainView. It then seeds the posting date from the fiscal
 * period, shows the panel and puts focus on the execute button. Pressing execute asks for
 * confirmation. Once confirmed, it shows the completion message and resets the date to its initial
 * value. Exclusive control is scoped to company, user and program code.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 振替自動伝票作成
 * 
 */
public class GL2030AllocateAutoSlipPanelCtrl extends TController implements TExclusive {

    /** メイン画面 */
    protected GL2030AllocateAutoSlipPanel mainView = null;

    /** 会計期間 */
    protected FiscalPeriod fp = getCompany().getFiscalPeriod();

    /**
     * 起動処理
     */
    public void start() {
        try {
            // createMainView also registers the button listener, so there is no separate
            // addMainViewEvent call here.
            createMainView();
            initMainView();
            mainView.setVisible(true);
            // Initial focus goes to the execute button, not the date field.
            mainView.btnExecute.requestFocus();
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * パネルの取得
     * 
     * @return TPanelBusiness
     */
    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * メイン画面を作成する
     */
    protected void createMainView() {
        mainView = new GL2030AllocateAutoSlipPanel();

        // The listener is registered right after the panel exists. Calling addMainViewEvent again
        // elsewhere would add a second listener and run the handler twice per click.
        addMainViewEvent();
    }

    /**
     * イベント登録
     */
    protected void addMainViewEvent() {

        // 実行
        mainView.btnExecute.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                // btnExcute_Click catches Exception itself, so the default cursor below is
                // restored even after a failure.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnExcute_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 初期化処理
     */
    protected void initMainView() {
        mainView.ctrlSlipDate.setValue(fp.getFirstDateOfClosedPeriod());
    }

    /**
     * 実行処理
     */
    protected void btnExcute_Click() {

        try {

            // If the user declines the confirmation, nothing changes.
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // 実行完了しました
            showMessage(mainView, "I00013");

            // Resets the date to the first date of the closed period, the same value start seeded.
            initMainView();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 排他制御方法を取得する
     * 
     * @return 排他制御方法
     */
    public TExclusiveControlMethod getExclusiveControlMethod() {
        // The lock is keyed by company, user and program code.
        return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
    }
}
