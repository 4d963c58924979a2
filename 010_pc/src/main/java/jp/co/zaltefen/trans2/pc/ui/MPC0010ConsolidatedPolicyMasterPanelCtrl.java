/*
 * Drives the consolidated company policy master screen. start creates the panel, attaches
 * listeners and loads the stored settings into the controls. Loading and saving both go through
 * request to the class from getModelClass: "get" with the company code, and "entry" with a
 * PcAccountConfig built from the controls. The settle path runs validate, then a confirmation,
 * then entry; the close button, once confirmed, reloads the stored values and discards edits. Each
 * item checkbox makes its name field editable when selected, and read-only and cleared when not.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.consolidatedcompany.ConsolidatedCompanyPolicyManager;

/**
 * 連結会社ポリシーマスタのControler<br>
 */
public class MPC0010ConsolidatedPolicyMasterPanelCtrl extends TController {

    /**	画面 */
    protected MPC0010ConsolidatedPolicyMasterPanel panel;

    /**
     * 画面を起動する
     */
    public void start() {
        // createMainView must run first, because initMainView and every handler dereference panel.
        createMainView();
        initMainView();
    }

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 画面を作成
     */
    protected void createMainView() {
        panel = new MPC0010ConsolidatedPolicyMasterPanel();
    }

    /**
     * 画面を初期化
     */
    protected void initMainView() {

        // refreshView ends with switchComponentEditable, so the name fields' editable state
        // already matches the loaded checkboxes before the user acts.
        addEvent();

        refreshView();

    }

    /**
     * ボタンイベント
     */
    protected void addEvent() {
        addMainButtonEvent();
        addEditComponentEvent();
    }

    /**
     * メインボタンのアクションリスナ追加
     */
    protected void addMainButtonEvent() {
        panel.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The cursor is reset after the call returns; btnSettle_Clicked catches its own
                // exceptions, so the reset is reached even when saving fails.
                panel.setCursor(Cursor
                    .getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle_Clicked();
                panel.setCursor(Cursor
                    .getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        panel.btnCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                panel.setCursor(Cursor
                    .getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCancel_Clicked();
                panel.setCursor(Cursor
                    .getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * 設定ボタンクリック時の処理
     */
    protected void btnSettle_Clicked() {
        try {
            // A failed check has already shown its message and moved focus, so nothing is sent.
            if (!validate()) {
                return;
            }

            // entry runs only when the user confirms. Any exception from validation, building the
            // bean or the request goes to errorHandler.
            if (showConfirmMessage(panel, "Q00004")) {
                entry();
            }
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 画面チェック
     * 
     * @return true:連続チェックOK
     */
	protected boolean validate() {
		//親会社を入力しているかどうかをチェック
		if(panel.ctrlParentCompany.isEmpty()){
			// Checks run top to bottom and stop at the first failure, so the user sees one message
			// per click. Each failing check shows its message, focuses the offending input and
			// returns false.
			super.showMessage(panel,"I00002",new Object[]{"C10233"});//親会社を
			panel.ctrlParentCompany.code.requestFocus();
			return false;
		}
		//科目のチェックOnの際存在するかどうかをチェック
		if(panel.txtSubItem.isEmpty() && panel.chkSubItem.isSelected()){
			// A name is required only while its checkbox is selected; for example, chkSubItem off
			// with txtSubItem blank passes.
			super.showMessage(panel,"I00002",new Object[]{"C10293"});//科目を
			panel.txtSubItem.requestFocus();
			return false;
		}
		//内訳のチェックOnの際存在するかどうかをチェック
		if(panel.txtBreakDownItem.isEmpty() && panel.chkBreakDownItem.isSelected()){
			super.showMessage(panel,"I00002",new Object[]{"C10288"});//内訳を
			panel.txtBreakDownItem.requestFocus();
			return false;
		}
		//仕訳セグメント1のチェックOnの際存在するかどうかをチェック
		if(panel.txtSegment1.isEmpty() && panel.chkSegment1.isSelected()){
			super.showMessage(panel,"I00002",new Object[]{"C10306"});//仕訳セグメント1を
			panel.txtSegment1.requestFocus();
			return false;
		}
		//仕訳セグメント2のチェックOnの際存在するかどうかをチェック
		if(panel.txtSegment2.isEmpty() && panel.chkSegment2.isSelected()){
			super.showMessage(panel,"I00002",new Object[]{"C10307"});//仕訳セグメント2を
			panel.txtSegment2.requestFocus();
			return false;
		}
		//仕訳セグメント3のチェックOnの際存在するかどうかをチェック
		if(panel.txtSegment3.isEmpty() && panel.chkSegment3.isSelected()){
			super.showMessage(panel,"I00002",new Object[]{"C10308"});//仕訳セグメント3を
			panel.txtSegment3.requestFocus();
			return false;
		}
		//通貨を入力しているかをチェック
		if(panel.ctrlCurrency.isEmpty()){
			super.showMessage(panel, "I00002", new Object[]{"C00665"});//通貨を
			panel.ctrlCurrency.code.requestFocus();
			return false;
		}
		//開始日を入力しているかをチェック
		if(Util.isNullOrEmpty(panel.dtBeginDate.getValue())){
			super.showMessage(panel, "W00034", new Object[]{"C00055"});//開始日を入力して下さい。
			panel.dtBeginDate.requestTextFocus();
			return false;
		}
		//終了日を入力しているかをチェック
		if(Util.isNullOrEmpty(panel.dtEndDate.getValue())){
			super.showMessage(panel, "W00034", new Object[]{"C00261"});//終了日を入力して下さい。
			panel.dtEndDate.requestTextFocus();
			return false;
		}
		//終了日が開始日以降でないかをチェック
		if(!Util.isSmallerThenByYMD(panel.dtBeginDate.getValue(), panel.dtEndDate.getValue())){
			// Fails whenever Util.isSmallerThenByYMD(begin, end) returns false, and focus goes to
			// the start date rather than the end date.
			super.showMessage(panel, "W00035", new Object[]{""});//終了日が開始日以前になっています。
			panel.dtBeginDate.requestTextFocus();
			return false;
		}
		// Reached only when the parent company and currency are set, every selected item has a
		// name, and both dates pass.
		return true;
	}

	/**
	 * 
	 * Modelのentryを呼び出す。
	 * @throws TException
	 */
    protected void entry() throws TException {
    	
        PcAccountConfig bean = reflectSendBean();

        // Sends the bean to the model's "entry" method. A TException from the request propagates
        // to btnSettle_Clicked, which reports it.
        request(getModelClass(), "entry", new Object[] { bean });
    }

    /**
     * モデル
     * @return ロジッククラス
     */
    protected Class getModelClass(){
        // Both the "get" and "entry" requests target this class, so overriding it redirects
        // loading and saving together.
        return ConsolidatedCompanyPolicyManager.class;
    }

    /**
     * 画面に入れる情報をリフレクト
     * @return bean 連結会社ポリシーマスタのSBean
     */
    protected PcAccountConfig reflectSendBean() {
        PcAccountConfig bean = new PcAccountConfig();

        // The company name comes from the reference control's displayed names, not from the entity
        // fetched below.
        bean.setCompanyCode(panel.ctrlParentCompany.getCode());//会社コード
        bean.setCompnayName(panel.ctrlParentCompany.getNames());//会社名
        bean.setUseSubItem(panel.chkSubItem.isSelected());//科目チェック
        bean.setSubItemName(panel.txtSubItem.getInputText());//科目名称
        bean.setUseDetailItem(panel.chkBreakDownItem.isSelected());//内訳チェック
        bean.setDetailItemName(panel.txtBreakDownItem.getInputText());//内訳名称
        bean.setUseSegment1(panel.chkSegment1.isSelected());//仕訳セグメント1
        bean.setUseSegment2(panel.chkSegment2.isSelected());//仕訳セグメント2
        bean.setUseSegment3(panel.chkSegment3.isSelected());//仕訳セグメント3
        bean.setSegment1Name(panel.txtSegment1.getInputText());//仕訳セグメント1名称
        bean.setSegment2Name(panel.txtSegment2.getInputText());//仕訳セグメント2名称
        bean.setSegment3Name(panel.txtSegment3.getInputText());//仕訳セグメント3名称
        bean.setSettlementType(panel.pnlSettlementSlipTerm.getSelectedValue());//伝票計上区分
        
        // refleshEntity runs before getEntity, so the fiscal period is read after the reference
        // control has refreshed its entity; validate has already rejected an empty parent company.
        panel.ctrlParentCompany.refleshEntity();
        Company comp = panel.ctrlParentCompany.getEntity();
        // Kisyu is taken from the parent company's fiscal period, not from any control on the
        // screen.
        bean.setKisyu(comp.getFiscalPeriod().getMonthBeginningOfPeriod());//期首 
        bean.setCurCode(panel.ctrlCurrency.getCode());//通貨コード
        bean.setStartDate(panel.dtBeginDate.getValue());//開始日
        bean.setEndDate(panel.dtEndDate.getValue());//終了日

        return bean;
    }

    /**
     * 閉じるボタンクリック時の処理
     */
    protected void btnCancel_Clicked() {

        // Declining keeps the current edits; confirming reloads the stored settings, and unsaved
        // changes are lost.
        if (showConfirmMessage(panel, "Q00018")) {// 画面を初期化しますか
            try {
                refreshView();
            } catch (Exception ex) {
                // Here errorHandler receives the parent frame and only the exception message.
                this.errorHandler(panel.getParentFrame(), ex.getMessage());
            }
        }

    }

    /**
     * 画面表示の更新
     */
    protected void refreshView() {
        PcAccountConfig bean = null;

        try {
            // If loading fails, the error is reported and bean stays null, but the screen is still
            // refreshed below.
            bean = getBean();
        } catch (TException e) {
            this.errorHandler(e);
        }

        // setComponentsValue turns null into an empty PcAccountConfig, so a failed load shows that
        // bean's defaults instead of throwing.
        setComponentsValue(bean);

        // Must follow setComponentsValue, because it reads the newly set checkbox states and
        // clears the names of unselected items; run first, it would act on stale states.
        switchComponentEditable();
    }

    /**
     * 会社コードからBeanを取得する
     * @return PcAccountConfig
     * @throws TException 例外発生
     */
    protected PcAccountConfig getBean() throws TException {
        // Fetches the settings for the code from getCompanyCode(). The result is cast to
        // PcAccountConfig, so the model must return that type or null.
        return (PcAccountConfig) request(getModelClass(),	"get", new Object[] { getCompanyCode() });
    }

    /**
     * 画面にbeanの情報をセットする
     * @param bean  連結会社ポリシーマスタのSBean
     */
    protected void setComponentsValue(PcAccountConfig bean) {

        // A null bean is replaced with a new one so that every control still gets a value.
        if (bean == null) {
            bean = new PcAccountConfig();
        }
        //各画面の項目にbeanから取得した値をセットする
        panel.ctrlParentCompany.setCode(bean.getCompanyCode());//会社コード
        panel.ctrlParentCompany.setNames(bean.getCompnayName());//会社名
        panel.chkSubItem.setSelected(bean.isUseSubItem());//科目チェック
        panel.chkBreakDownItem.setSelected(bean.isUseDetailItem());//内訳チェック
        panel.chkSegment1.setSelected(bean.isUseSegment1());//仕訳セグメント1チェック
        panel.chkSegment2.setSelected(bean.isUseSegment2());//仕訳セグメント2チェック
        panel.chkSegment3.setSelected(bean.isUseSegment3());//仕訳セグメント3チェック

        panel.txtSubItem.setText(bean.getSubItemName());//科目名称
        panel.txtBreakDownItem.setText(bean.getDetailItemName());//内訳名称
        panel.txtSegment1.setText(bean.getSegment1Name());//仕訳セグメント1名称
        panel.txtSegment2.setText(bean.getSegment2Name());//仕訳セグメント2名称
        panel.txtSegment3.setText(bean.getSegment3Name());//仕訳セグメント3名称

        panel.pnlSettlementSlipTerm.setSelectedValue(bean.getSettlementTerm());//伝票計上区分
        panel.ctrlCurrency.setCode(bean.getCurCode());//通貨
        panel.dtBeginDate.setValue(bean.getStartDate());//開始日
        panel.dtEndDate.setValue(bean.getEndDate());//終了日

    }

    /**
     * 各項目の編集状態の設定
     */
    protected void switchComponentEditable() {

        switchEditableByCheck(panel.txtSubItem, panel.chkSubItem);//科目項目名称の編集状態更新
        switchEditableByCheck(panel.txtBreakDownItem, panel.chkBreakDownItem);//内訳項目名称の編集状態更新
        switchEditableByCheck(panel.txtSegment1, panel.chkSegment1);//仕訳セグメント1の編集状態更新
        switchEditableByCheck(panel.txtSegment2, panel.chkSegment2);//仕訳セグメント2の編集状態更新
        switchEditableByCheck(panel.txtSegment3, panel.chkSegment3);//仕訳セグメント3の編集状態更新
    }

    /**
     * チェックボックスの選択状態（選択ON→編集可 / 選択OFF→編集不可)状態を切り替える<br>
     * 加えて名称項目の値をClearする
     * 
     * @param field
     * @param chk
     */
    protected void switchEditableByCheck(TTextField field, TCheckBox chk) {

        // When selected, the field becomes editable and keeps its text. When unselected, it
        // becomes read-only and is cleared, so turning a box off and on again loses the typed
        // name.
        if (chk.isSelected()) {
            field.setEditable(true);

        } else {
            field.setEditable(false);
            field.clear();
        }

    }

    /**
     * チェックボックス変化時のアクションリスナを追加する
     * 
     */
    protected void addEditComponentEvent() {

        // Each of the five listeners reruns all five toggles, not only its own. This has no side
        // effect on the others, since each field depends only on its own checkbox and selected
        // fields keep their text.
        panel.chkSubItem.addActionListener(new ActionListener() {
        	//科目のチェック状態に応じて項目名称の編集可否を切り替える
            public void actionPerformed(ActionEvent e) {
                switchComponentEditable();
            }
        });

        panel.chkBreakDownItem.addActionListener(new ActionListener() {
        	//内訳のチェック状態に応じて項目名称の編集可否を切り替える
            public void actionPerformed(ActionEvent e) {
                switchComponentEditable();
            }
        });

        panel.chkSegment1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
            	//仕訳セグメント1のチェック状態に応じて項目名称の編集可否を切り替える
                switchComponentEditable();
            }
        });

        panel.chkSegment2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
            	//仕訳セグメント2のチェック状態に応じて項目名称の編集可否を切り替える
                switchComponentEditable();
            }
        });

        panel.chkSegment3.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
            	//仕訳セグメント3のチェック状態に応じて項目名称の編集可否を切り替える
                switchComponentEditable();
            }
        });

    }

}
