/*
 * Drives the header part of a port-expense slip entry screen: it builds the header panel, wires
 * its buttons and lookup fields, and copies each accepted header value into the detail panel.
 * start() runs the set-up in a fixed order, because later steps read what earlier ones set. The
 * cancel slip type and the slip type come first, then the port control (peCtrl) and the item list,
 * and only then the header and detail widgets. The slip being edited and the before* fields are
 * shared state. The before* fields hold the last accepted customer, vessel, voyage, port and
 * currency, so a change can be undone when the user refuses to release attached estimate rows.
 * Attaching or removing an estimate row locks or unlocks it on the server through the class
 * returned by getManagerClass(). Loading, copying and clearing also release slip locks.
 */
package jp.co.zaltefen.trans2.pe.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.ui.ConfermMessageListDialog;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchCtrl;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipError;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.port.Port;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.SlipTypeSearchCondition;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.model.voyage.Voyage;
import jp.co.zaltefen.trans2.pe.define.SlipKindType;
import jp.co.zaltefen.trans2.pe.model.agency.AgencyManager;
import jp.co.zaltefen.trans2.pe.model.agency.PESlipAdvancesDetailCondition;
import jp.co.zaltefen.trans2.pe.model.item.PEItem;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl;
import jp.co.zaltefen.trans2.pe.model.ui.slip.PESlipAdvancesDetailDialogCtrl;

/**
 * 見積入力ヘッダバックで使用する各種コントロールクラス
 */
public class PESlipHeaderPanelCtrl extends TController implements TExclusive {

	/** メイン画面 */
	protected PESlipHeaderPanel mainView = null;

	/** AccountConfig */
	protected AccountConfig ac = getCompany().getAccountConfig();

	/** 基軸通貨マスタ */
	protected Currency keyCurrency = ac.getKeyCurrency();

	/** 伝票区分タイプ */
	protected SlipType slipType;

	/** 伝票区分(取消用) */
	protected SlipType cancelSlipType;

	/** 伝票情報 */
	protected Slip slip = null;

	/** 通貨保持用 */
	protected Currency beforeCurrency = null;

	/** 取引先保持用 */
	protected Customer beforeCustomer = null;

	/** 仕向先(船舶)保持用 */
	protected Vessel beforeVessel = null;

	/** 仕向先(航海)保持用 */
	protected Voyage beforeVoyage = null;

	/** 仕向先(仕向港)保持用 */
	protected Port beforePort = null;

	/** 見積入力区分 */
	protected boolean isEstimate = true;

	/** 管理クラス */
	protected PortControl peCtrl = null;

	/** 明細用PEItemマスタリスト */
	protected List<PEItem> peItemList = null;

	/** 処理中フラグ */
	protected boolean inProcess = false;

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#start()
	 */
	public void start() {

		// Any exception from these steps goes to errorHandler, and setVisible is then never
		// reached, so the panel stays hidden after a failed set-up.
		try {
			// setSlipInputPanel returns false in this class, so isEstimate becomes false here,
			// which its javadoc marks as the actual-results mode.
			this.isEstimate = setSlipInputPanel();

			createMainView();

			initMainView();

			// initMainView must run before unlockAll, which reads slipType.getCode(), and before
			// the listeners, which read peCtrl and the header controls.
			addMainViewEvent();

			// 伝票ロック解除
			unlockAll();

			requestFocusFirst();

			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 見積入力区分の設定
	 * @return true:見積,false:実績
	 */
	protected boolean setSlipInputPanel() {
		return false;
	}

	/**
	 * メイン画面クラスの作成
	 */
	protected void createMainView() {
		// ヘッダ部パネルを作成
		mainView = new PESlipHeaderPanel(getCompany());
	}

	/**
	 * ヘッダ部使用部品へのEvent追加
	 */
	protected void addMainViewEvent() {

		// 新規ボタン
		mainView.btnNew.addActionListener(new ActionListener() {

			// doNew, doModify and doCopy each catch Exception themselves, so the default cursor is
			// restored on the next line even when they report an error.
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doNew();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 修正ボタン
		mainView.btnModify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doModify();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 複写ボタン
		mainView.btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doCopy();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 削除ボタン
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doDelete();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 登録ボタン
		mainView.btnEntry.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The entry handler does not switch to the wait cursor, unlike the other header
				// buttons.
				doEntry();
			}
		});

		// 伝票日付InputVerifier
		mainView.ctrlSlipDate.setInputVerifier(new TInputVerifier() {

			// Always returns true, so focus can always leave the date field. The detail panel and
			// the lookup validity terms are refreshed only when isValueChanged2 reports a new
			// date.
			public boolean verifyCommit(JComponent comp) {

				if (!mainView.ctrlSlipDate.isValueChanged2()) {
					return true;
				}

				changedSlipDate();
				return true;
			}
		});

		// 取引先コード
		mainView.ctrlCustomer.addCallBackListener(new TCallBackListener() {

			// A false flag ends the callback with nothing recorded or propagated.
			public void after(boolean flag) {
				if (!flag) {
					return;
				}
				// A first value is simply recorded. A later, different code (or a cleared field)
				// prompts only when estimate rows are attached. Refusing restores the previous
				// customer, while accepting clears the rows and records the new one. When no rows
				// are attached, beforeCustomer keeps its earlier value.
				if (beforeCustomer != null) {
					if (mainView.ctrlCustomer.getEntity() == null || !beforeCustomer.getCode().equals(mainView.ctrlCustomer.getEntity().getCode())) {
						if (isRelativeSlipRows()) {
							if (!showConfirmMessage(mainView, getUnlockRelativeSlipMsg())) {
								mainView.ctrlCustomer.setEntity(beforeCustomer);
								mainView.ctrlCustomer.setCode(beforeCustomer.getCode());
								return;

							} else {
								// 明細行の解除
								clearAdvancesTbl();
								// 見積伝票の解除
								clearEstimateSlip();

								beforeCustomer = mainView.ctrlCustomer.getEntity();
							}
						}
					}

				} else {
					beforeCustomer = mainView.ctrlCustomer.getEntity();
				}

				// Reached on every path except a refused prompt, so the detail panel always
				// receives the customer now shown.
				changedCustomer();
			}
		});

		// 部門コード
		mainView.ctrlDepartment.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {
				if (!flag) {
					return;
				}

				changedDepartment();
			}
		});

		// 船舶コード
		mainView.ctrlVessel.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {
				if (!flag) {
					return;
				}

				// With no previous vessel, the values count as equal only if the field is also
				// empty. Otherwise the stored code is compared with the field's current code.
				// Example: previous null and field empty gives equal, so no prompt appears even
				// with rows attached.
				boolean isEqual;
				if (beforeVessel == null) {
					isEqual = (mainView.ctrlVessel.getEntity() == null);
				} else {
					isEqual = beforeVessel.getCode().equals(mainView.ctrlVessel.getCode());
				}

				if (isRelativeSlipRows() && !isEqual) {
					if (!showConfirmMessage(mainView, getUnlockRelativeSlipMsg())) {
						mainView.ctrlVessel.setEntity(beforeVessel);
						// A null previous vessel is restored as an empty code.
						mainView.ctrlVessel.setCode(beforeVessel == null ? null : beforeVessel.getCode());
						return;
					} else {
						// 明細行の解除
						clearAdvancesTbl();
						// 見積伝票の解除
						clearEstimateSlip();
					}
				}

				// Recorded even when no rows are attached, so the next comparison starts from the
				// vessel just accepted.
				beforeVessel = mainView.ctrlVessel.getEntity();

				changedVessel();
			}
		});

		// 航海コード
		mainView.ctrlVoyage.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {
				if (!flag) {
					return;
				}

				// Same equality rule as the vessel field: no previous voyage is equal only to an
				// empty field, otherwise the codes are compared.
				boolean isEqual;
				if (beforeVoyage == null) {
					isEqual = (mainView.ctrlVoyage.getEntity() == null);
				} else {
					isEqual = beforeVoyage.getCode().equals(mainView.ctrlVoyage.getCode());
				}

				if (isRelativeSlipRows() && !isEqual) {
					if (!showConfirmMessage(mainView, getUnlockRelativeSlipMsg())) {
						mainView.ctrlVoyage.setEntity(beforeVoyage);
						mainView.ctrlVoyage.setCode(beforeVoyage == null ? null : beforeVoyage.getCode());
						return;
					} else {
						// 明細行の解除
						clearAdvancesTbl();
						// 見積伝票の解除
						clearEstimateSlip();
					}
				}

				// Also reached when nothing was attached, so the baseline always follows the
				// accepted voyage.
				beforeVoyage = mainView.ctrlVoyage.getEntity();

				changedVoyage();
			}
		});

		// 仕向港コード
		mainView.ctrlPort.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {
				if (!flag) {
					return;
				}

				// Same equality rule as vessel and voyage, applied to the port field.
				boolean isEqual;
				if (beforePort == null) {
					isEqual = (mainView.ctrlPort.getEntity() == null);
				} else {
					isEqual = beforePort.getCode().equals(mainView.ctrlPort.getCode());
				}

				if (isRelativeSlipRows() && !isEqual) {
					if (!showConfirmMessage(mainView, getUnlockRelativeSlipMsg())) {
						mainView.ctrlPort.setEntity(beforePort);
						mainView.ctrlPort.setCode(beforePort == null ? null : beforePort.getCode());
						return;
					} else {
						// 明細行の解除
						clearAdvancesTbl();
						// 見積伝票の解除
						clearEstimateSlip();
					}
				}

				// Reached whenever the change was not refused, so the baseline always follows the
				// accepted port.
				beforePort = mainView.ctrlPort.getEntity();

				changedPort();
			}
		});

		// 通貨コード
		mainView.ctrlCurrency.code.setInputVerifier(new TInputVerifier() {

			// A blank currency code keeps focus in the field with message I00037 and C10548. A
			// non-blank code stores the current entity in beforeCurrency and lets focus leave.
			public boolean verifyCommit(JComponent comp) {
				if (Util.isNullOrEmpty(mainView.ctrlCurrency.code.getValue())) {
					showMessage(mainView, "I00037", new Object[] { "C10548" });// 通貨
					mainView.ctrlCurrency.requestTextFocus();
					return false;
				}

				beforeCurrency = mainView.ctrlCurrency.getEntity();

				return true;
			}
		});

		// 通貨コード
		mainView.ctrlCurrency.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {
				if (!flag) {
					return;
				}
				// When no currency entity was resolved, the change check is skipped and the detail
				// panel keeps its previous currency.
				if (mainView.ctrlCurrency.getEntity() == null) {
					return;
				}

				checkChangedCurrency();
			}
		});

		// 追加ボタン
		mainView.pnlSlipDetail.btnAdd.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				addAdvancesTbl();
			}
		});

		// 削除ボタン
		mainView.pnlSlipDetail.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				delAdvancesTbl();
			}
		});
	}

	/**
	 * 見積伝票の解除
	 */
	protected void clearEstimateSlip() {
		// 処理なし
	}

	/**
	 * 各種部品初期化
	 * @throws TException
	 */
	protected void initMainView() throws TException {
		// 取消処理区分に基づく伝票種別の取得
		initSlipCancelType();

		// 伝票区分情報取得
		initSlipType(getSlipTypeCode());

		// ヘッダ部
		initHeaderView();

		// 明細部
		initDetailView();
	}

	/**
	 * 取消処理区分に基づく伝票種別の取得
	 * @throws TException
	 */
	protected void initSlipCancelType() throws TException {

		// The cancel slip type is fetched exactly like the main slip type. A company code plus a
		// one-element code array forms the condition, and the first match returned by
		// SlipTypeManager.get is kept.
		String typeNo = getCancelSlipTypeCode();

		// 条件のセット
		SlipTypeSearchCondition condition = new SlipTypeSearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setCode(new String[] { typeNo });

		// 伝票区分の取得
		@SuppressWarnings("unchecked")
		List<SlipType> typeList = (List<SlipType>) request(SlipTypeManager.class, "get", condition);

		// An empty result throws TException I00128 with the requested code. From start() this ends
		// set-up before the panel is shown.
		if (typeList.isEmpty()) {
			throw new TException("I00128", new Object[] { typeNo });
		} else {
			// 伝票区分を設定
			cancelSlipType = typeList.get(0);
		}
	}

	/**
	 * 管理クラスの設定
	 */
	protected void initPortControl() {
		// peCtrl is taken from the detail panel for the company's own code and handed back to it.
		// It must be set before initPEItemList, which passes peCtrl to the server.
		peCtrl = mainView.pnlSlipDetail.getPortControl(getCompany().getCode());

		// Detail画面へ管理クラスの設定
		mainView.pnlSlipDetail.setPortControl(peCtrl);
	}

	/**
	 * 明細用PEItemマスタ一覧初期化
	 */
	protected void initPEItemList(Date slipDate) {
		try {
			// Loads the detail item list valid on the given date. On a TException the error is
			// shown and peItemList keeps its previous value, which is null on the first load.
			peItemList = (List<PEItem>) request(getManagerClass(), "getItemList", peCtrl, slipDate);
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * ヘッダ初期化
	 */
	protected void initHeaderView() {
		// 管理クラス設定
		initPortControl();

		// 明細用PEItemマスタ一覧初期化
		this.initPEItemList(mainView.ctrlSlipDate.getValue());

		// 新規モード
		switchNew();

		// 日付関連初期化
		mainView.ctrlSlipDate.initSlipDate();

		// 伝票印刷区分初期化
		if (!ac.getSlipPrintDefault()) {
			// When the account config has printing off by default, the print-stop box starts
			// selected.
			mainView.ctrlPrintStop.setSelected(true);
		}

		// 会社コード設定
		mainView.ctrlVessel.setCompanyCode(getCompany().getCode());
		// Vessel, voyage and port lookups are scoped to the logged-in company's code.
		mainView.ctrlVoyage.setCompanyCode(getCompany().getCode());
		mainView.ctrlPort.setCompanyCode(getCompany().getCode());

		// 通貨
		mainView.ctrlCurrency.setEntity(keyCurrency);
		mainView.ctrlCurrency.refleshEntity();
		// The key currency becomes the first baseline for checkChangedCurrency.
		beforeCurrency = keyCurrency;

		// 部門コード
		mainView.ctrlDepartment.setEntity(getUser().getDepartment());
		// Pushes the user's default department into the detail panel, as the department callback
		// would.
		changedDepartment();

		// 取引先検索条件
		mainView.ctrlCustomer.getSearchCondition().setType(CustomerType.BOTH);
		mainView.ctrlCustomer.getSearchCondition().setCustomerTypeBoth(true);

		// 摘要検索条件
		mainView.ctrlSlipRemark.getSearchCondition().setSlipRemark(true);
		mainView.ctrlSlipRemark.getSearchCondition().setSlipRowRemark(false);
		// Reads slipType, so setSlipType must already have succeeded, which initMainView ensures
		// by calling initSlipType first.
		mainView.ctrlSlipRemark.getSearchCondition().setDataType(slipType.getDataType());

		// 船舶, 航海, 仕向港の経費対応
		mainView.ctrlVessel.setVisible(!peCtrl.isNonVessel());
		// Each of vessel, voyage and port is hidden when peCtrl reports that expense setting does
		// not use it. checkCommonHeaderError skips the same fields.
		mainView.ctrlVoyage.setVisible(!peCtrl.isNonVoyage());
		mainView.ctrlPort.setVisible(!peCtrl.isNonPort());
	}

	/**
	 * 明細部初期化
	 */
	protected void initDetailView() {

		// Detail panel is reset and made editable, then receives the current slip date and
		// currency.
		mainView.pnlSlipDetail.init();

		mainView.pnlSlipDetail.setEditFlg(true);
		// 伝票日付、通貨の変更時画面反映処理
		changedSlipDate();
		// setSlipNo(null) follows, so the detail panel starts without a slip number, as for a new
		// slip.
		changedCurrency();

		// 伝票番号の設定
		mainView.pnlSlipDetail.setSlipNo(null);

		// 明細用PEItemマスタリストの設定
		mainView.pnlSlipDetail.setItemList(peItemList);

		// 取引先
		mainView.pnlSlipDetail.ctrlCustomer.btn.setEnabled(false);

		// 税区分
		mainView.pnlSlipDetail.ctrlTax.btn.setEnabled(false);
	}

	/**
	 * 伝票種別コードを取得
	 * @return 見積伝票種別コード
	 */
	protected String getSlipTypeCode() {
		// Returns null in this class. initMainView passes this value to initSlipType as the code
		// to look up.
		return null;
	}

	/**
	 * 取消伝票種別コードを取得
	 * @return 取消伝票種別コード
	 */
	protected String getCancelSlipTypeCode() {
		return null;
	}

	/**
	 * 伝票区分情報取得
	 * @param type
	 * @throws TException
	 */
	protected void initSlipType(String type) throws TException {

		// 見積伝票種別区分
		this.setSlipType(type);
	}

	/**
	 * 伝票区分情報セット
	 * @param type
	 * @throws TException
	 */
	protected void setSlipType(String type) throws TException {

		// パラメータより伝票区分取得
		// 見積伝票種別区分
		String typeNo = type;

		// 条件のセット
		SlipTypeSearchCondition condition = new SlipTypeSearchCondition();
		// Same lookup as initSlipCancelType, but the result goes to slipType, which later supplies
		// the data type, system division, slip kind and lock scope.
		condition.setCompanyCode(getCompanyCode());
		condition.setCode(new String[] { typeNo });

		// 伝票区分の取得
		@SuppressWarnings("unchecked")
		List<SlipType> typeList = (List<SlipType>) request(SlipTypeManager.class, "get", condition);

		if (typeList.isEmpty()) {
			throw new TException("I00128", new Object[] { typeNo });
		} else {
			// 伝票区分を設定
			slipType = typeList.get(0);
		}
	}

	/**
	 * 各種リクエストを行うManagerクラスのClass取得処理
	 * @return Manager
	 */
	protected Class getManagerClass() {
		// Every server request in this class (item list, slip load, locks, error check) is sent to
		// the class returned here.
		return AgencyManager.class;
	}

	/**
	 * 部品設定処理(新規モード)
	 */
	protected void switchNew() {
		mainView.switchNew();

		// A new slip has nothing stored to delete, so the delete button is off in new mode and on
		// in modify mode.
		mainView.btnDelete.setEnabled(false);
	}

	/**
	 * 部品設定処理(修正モード)
	 */
	protected void switchModify() {
		mainView.switchModify();

		mainView.btnDelete.setEnabled(true);
	}

	/**
	 * 伝票日付変更時の各種初期化
	 */
	protected void changedSlipDate() {

		// 処理日付を伝票日付に変更
		mainView.pnlSlipDetail.setSlipDate(mainView.ctrlSlipDate.getValue());

		// 有効期限の設定
		mainView.ctrlDepartment.getSearchCondition().setValidTerm(mainView.ctrlSlipDate.getValue());
		// Every header lookup is limited to masters valid on the slip date, so a date change
		// narrows or widens what each search can return.
		mainView.ctrlCustomer.getSearchCondition().setValidTerm(mainView.ctrlSlipDate.getValue());
		mainView.ctrlVessel.getSearchCondition().setValidTerm(mainView.ctrlSlipDate.getValue());
		mainView.ctrlVoyage.getSearchCondition().setValidTerm(mainView.ctrlSlipDate.getValue());
		mainView.ctrlPort.getSearchCondition().setValidTerm(mainView.ctrlSlipDate.getValue());
		mainView.ctrlCurrency.getSearchCondition().setValidTerm(mainView.ctrlSlipDate.getValue());
		mainView.ctrlSlipRemark.getSearchCondition().setValidTerm(mainView.ctrlSlipDate.getValue());
	}

	/**
	 * 通貨変更時の各種初期化
	 */
	protected void changedCurrency() {

		// 通貨をセット
		mainView.pnlSlipDetail.setCurrecy(mainView.ctrlCurrency.getEntity());
	}

	/**
	 * 部門変更時の各種初期化
	 */
	protected void changedDepartment() {

		// 部門をセット
		mainView.pnlSlipDetail.setDepartment(mainView.ctrlDepartment.getEntity());
	}

	/**
	 * 取引先変更時の各種初期化
	 */
	protected void changedCustomer() {

		// 取引先をセット
		mainView.pnlSlipDetail.setCustomer(mainView.ctrlCustomer.getEntity());
	}

	/**
	 * 船舶変更時の各種初期化
	 */
	protected void changedVessel() {

		// 船舶をセット
		mainView.pnlSlipDetail.setVessel(mainView.ctrlVessel.getEntity());
	}

	/**
	 * 航海変更時の各種初期化
	 */
	protected void changedVoyage() {

		// 航海をセット
		mainView.pnlSlipDetail.setVoyage(mainView.ctrlVoyage.getEntity());
	}

	/**
	 * 仕向港変更時の各種初期化
	 */
	protected void changedPort() {
		// 仕向港をセット
		mainView.pnlSlipDetail.setPort(mainView.ctrlPort.getEntity());
	}

	/**
	 * 見積引当画面より対象見積伝票を取得
	 */
	protected void addAdvancesTbl() {
		// Estimate rows can be attached only after customer, the used vessel, voyage and port
		// fields, and currency are filled. slip may be null for a new slip, giving no estimate
		// slip number in the condition.
		if (!checkCommonHeaderError()) {
			return;
		}

		// 見積伝票引当画面の表示設定
		PESlipAdvancesDetailCondition condition = getSlipAdvancesDetailCondition(slip, true);

		PESlipAdvancesDetailDialogCtrl ctrl = new PESlipAdvancesDetailDialogCtrl(mainView, condition);
		// Any result other than OK closes the dialog without locking or adding a row.
		if (ctrl.show() != TSlipSearchCtrl.OK_OPTION) {
			return;
		}

		// 選択された見積伝票明細を取得
		SWK_DTL advancesDtl = ctrl.getSelectedRow();

		// 選択された見積伝票明細をロック
		try {
			// The chosen estimate row is locked on the server before it is added. If the lock
			// request throws, the row is not added and the error is shown.
			request(getManagerClass(), "lockAdvances", advancesDtl.getSWK_DEN_NO(), Util.avoidNull(advancesDtl.getSWK_GYO_NO()));

			// 明細画面へ選択された見積伝票明細を追加
			if (mainView.pnlSlipDetail.addAdvancesTbl(advancesDtl)) {
				// Runs only when the detail panel reports that the row was added.
				mainView.ctrlCustomer.setEditable(true);
				mainView.ctrlVessel.setEditable(true);
				mainView.ctrlPort.setEditable(true);
				mainView.ctrlCurrency.setEditable(true);
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 伝票ヘッダ部共通部チェック
	 * @return true:OK
	 */
	protected boolean checkCommonHeaderError() {

		// 取引先
		if (mainView.ctrlCustomer.isEmpty()) {
			showMessage(mainView, "I00037", new Object[] { "C00408" });// 取引先を入力してください。
			mainView.ctrlCustomer.code.requestFocus();
			return false;
		}

		// 船
		if (!peCtrl.isNonVessel() && mainView.ctrlVessel.isEmpty()) {
			showMessage(mainView, "I00037", new Object[] { "C00466" });// 船を入力してください。
			mainView.ctrlVessel.code.requestFocus();
			return false;
		}

		// 航海
		if (!peCtrl.isNonVoyage() && mainView.ctrlVoyage.isEmpty()) {
			showMessage(mainView, "I00037", new Object[] { "C02925" });// 航海を入力してください。
			mainView.ctrlVoyage.code.requestFocus();
			return false;
		}

		// 仕向港
		if (!peCtrl.isNonPort() && mainView.ctrlPort.isEmpty()) {
			showMessage(mainView, "I00037", new Object[] { "C00510" });// 仕向港を入力してください。
			mainView.ctrlPort.code.requestFocus();
			return false;
		}

		// 通貨
		if (mainView.ctrlCurrency.isEmpty()) {
			showMessage(mainView, "I00037", new Object[] { "C10548" });// 通貨を入力してください。
			mainView.ctrlCurrency.code.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 選択された見積伝票明細の削除
	 */
	protected void delAdvancesTbl() {
		// 選択された見積伝票明細を取得
		try {
			// Works only when the table has rows and the advances list is non-empty.
			// delAdvancesTbl returns the removed row, or null when nothing was removed.
			if (mainView.pnlSlipDetail.tblAdvances.getRowCount() > 0) {
				List<SWK_DTL> list = mainView.pnlSlipDetail.getAdvancesList();
				if (list.size() > 0) {
					SWK_DTL advancesDtl = mainView.pnlSlipDetail.delAdvancesTbl();
					if (advancesDtl != null) {
						// The server lock of the removed estimate row is released. A null row
						// number is passed through Util.avoidNull.
						request(getManagerClass(), "unlockAdvances", advancesDtl.getSWK_DEN_NO(), Util.avoidNull(advancesDtl
							.getSWK_GYO_NO()));

						// When list.size() is 1 at this point, all five header fields are made
						// editable again.
						if (list.size() == 1) {
							mainView.ctrlCustomer.setEditable(true);
							mainView.ctrlVessel.setEditable(true);
							mainView.ctrlVoyage.setEditable(true);
							mainView.ctrlPort.setEditable(true);
							mainView.ctrlCurrency.setEditable(true);
						}
					}
				}
			}
		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 見積伝票明細をすべてクリアし、ロックを解除する
	 */
	protected void clearAdvancesTbl() {
		// 見積伝票明細をクリア
		List<SWK_DTL> advancesDtls = mainView.pnlSlipDetail.clearAdvancesTbl();
		// The panel rows are cleared first and all returned rows are unlocked in one request. If
		// the request fails, the table stays cleared and only the error is shown.
		try {
			request(getManagerClass(), "unlockAllAdvances", advancesDtls);
		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 画面クリア
	 */
	public void doNew() {
		try {
			// Declining Q00018 leaves the screen and any locks unchanged.
			if (!showConfirmMessage("Q00018")) {
				return;
			}

			// The date is reset before the item list is reloaded, because the item list depends on
			// that date.
			mainView.ctrlSlipDate.initSlipDate();

			// 明細用PEItemマスタ一覧初期化
			this.initPEItemList(mainView.ctrlSlipDate.getValue());

			clearView();

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 画面をクリアする
	 */
	protected void clearView() {

		// 伝票ロック解除
		this.unlock();

		// With slip cleared, unlock() used by the next clear releases all locks of the slip type,
		// and checkDetailInput will create a fresh Slip.
		slip = null;

		// 新規モードに
		switchNew();

		// 各コントロールをクリア
		clearComponents();

		// フォーカス位置設定
		requestFocusFirst();
	}

	/**
	 * clearView時に使用するメソッド、画面の初期状態にする
	 */
	protected void clearComponents() {

		// 伝票番号
		mainView.ctrlSlipNo.clear();
		// 伝票印刷区分
		mainView.ctrlPrintStop.clear();
		// 伝票日付
		mainView.ctrlSlipDate.initSlipDate();

		// 通貨
		mainView.ctrlCurrency.setEntity(keyCurrency);
		mainView.ctrlCurrency.setEditable(true);
		// The key currency becomes the change baseline again, so the next currency edit is
		// compared against it.
		beforeCurrency = keyCurrency;
		changedCurrency();

		// 部門コード
		mainView.ctrlDepartment.setEntity(getUser().getDepartment());
		mainView.ctrlDepartment.setEditable(true);
		changedDepartment();

		// 取引先
		mainView.ctrlCustomer.clear();
		mainView.ctrlCustomer.setEditable(true);

		// 証憑番号
		mainView.ctrlEvidenceNo.clear();
		mainView.ctrlEvidenceNo.setEditable(true);

		// 船
		mainView.ctrlVessel.clear();
		mainView.ctrlVessel.setEditable(true);

		// 航海
		mainView.ctrlVoyage.clear();
		mainView.ctrlVoyage.setEditable(true);

		// 仕向港
		mainView.ctrlPort.clear();
		mainView.ctrlPort.setEditable(true);

		// 伝票摘要
		mainView.ctrlSlipRemark.clear();

		// Re-runs detail set-up, which also pushes the reset date and currency into the detail
		// panel.
		initDetailView();
	}

	/**
	 * 画面修正用に伝票を取得する
	 */
	public void doModify() {
		searchSlip(true);

	}

	/**
	 * 画面複写用に伝票を取得する
	 */
	public void doCopy() {
		searchSlip(false);
	}

	/**
	 * Slip検索処理
	 * @param isModify 修正か(修正時:true)
	 */
	protected void searchSlip(Boolean isModify) {
		try {
			// createSlipSearchCtrl returns null in this class, and the dialog it returns decides
			// which slip is loaded.
			TSlipSearchCtrl ctrl = createSlipSearchCtrl(isModify);

			if (!isModify) {
				ctrl.switchCopyMode();
			}

			// On cancel, focus goes back to the button that opened the search and nothing is
			// cleared.
			if (ctrl.show() != TSlipSearchCtrl.OK_OPTION) {
				if (isModify) {
					mainView.btnModify.requestFocus();
				} else {
					mainView.btnCopy.requestFocus();
				}
				return;
			}

			// inProcess is set only for the duration of a load. It returns to false only when
			// every step succeeds.
			inProcess = true;

			// 処理日付を保持
			Date slipDate = mainView.ctrlSlipDate.getValue();

			// 画面クリア
			clearView();

			// The selected header is sent to the server's getSlip with the modify flag and peCtrl.
			// Items valid on the loaded slip's own date are loaded next, not those for the date on
			// screen.
			SWK_HDR hdr = ctrl.getSelectedRow();

			// 見積伝票取得
			Slip data = (Slip) request(getManagerClass(), "getSlip", hdr, isModify, peCtrl);

			// 明細用PEItemマスタ一覧初期化
			this.initPEItemList(data.getSlipDate());
			mainView.pnlSlipDetail.setItemList(peItemList);

			// 見積伝票
			slip = data;

			// 画面に戻す
			dispatchHeader();

			// Copy mode keeps this list empty, so no attached estimate rows are loaded into the
			// detail panel.
			List<SWK_DTL> advancesDtl = new ArrayList<SWK_DTL>();
			if (!isModify) {
				// A copy must save as a new slip, so the slip number and each detail's slip number
				// are cleared. The SWK_KESI_* and SWK_SOUSAI_* fields are reset, and AP_ZAN and
				// AR_ZAN are nulled.
				slip.setSlipNo(null);
				for (SWK_DTL dtl : slip.getDetails()) {
					dtl.setSWK_DEN_NO(null);

					dtl.setSWK_KESI_KBN(0);
					dtl.setSWK_KESI_DATE(null);
					dtl.setSWK_KESI_DEN_NO(null);
					dtl.setSWK_SOUSAI_DATE(null);
					dtl.setSWK_SOUSAI_DEN_NO(null);
					dtl.setAP_ZAN(null);
					dtl.setAR_ZAN(null);
				}
			} else {
				// In modify mode, the rows already attached to this slip are fetched with the
				// fixed filters only. The list-panel filters are off because the flag is false.
				mainView.pnlSlipDetail.setSlipNo(slip.getSlipNo());

				// 引当されている伝票を抽出
				PESlipAdvancesDetailCondition condition = null;

				// 伝票検索オブジェクト
				condition = getSlipAdvancesDetailCondition(slip, false);

				advancesDtl = (List<SWK_DTL>) request(getManagerClass(), "getAdvancesList", condition);
			}

			// 明細に戻す
			dispatchDetail(advancesDtl);

			// 部品の設定
			if (isModify) {
				switchModify();
			} else {
				// The copy keeps no Slip object. The date the user had before the search is
				// restored and the number is cleared, so entry creates a new slip.
				slip = null;

				// 日付再設定
				mainView.ctrlSlipDate.setValue(slipDate);
				// 複写モードなので番号クリア
				mainView.ctrlSlipNo.clear();
				// 新規モード
				switchNew();
			}

			inProcess = false;

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	protected TSlipSearchCtrl createSlipSearchCtrl(Boolean isModify) {
		return null;
	}

	/**
	 * ヘッダ、明細への反映処理
	 */
	protected void dispatch(List<SWK_DTL> advancesDtl) {
		// Header goes first because dispatchDetail reads the same slip and the header fields set
		// here.
		dispatchHeader();
		dispatchDetail(advancesDtl);
	}

	/**
	 * ヘッダへの反映処理
	 */
	protected void dispatchHeader() {

		// Requires slip to be set. Each entity field is set directly and followed by its changed*
		// call, so the detail panel receives the same values without waiting for lookup callbacks.
		SWK_HDR hdr = slip.getHeader();

		mainView.ctrlSlipDate.setValue(hdr.getSWK_DEN_DATE());
		mainView.ctrlSlipNo.setValue(hdr.getSWK_DEN_NO());
		mainView.ctrlSlipNo.setUpdateCount(hdr.getSWK_UPD_CNT());
		mainView.ctrlCurrency.setCode(hdr.getSWK_CUR_CODE());
		mainView.ctrlCurrency.refleshEntity();
		// The currency entity is resolved from the header code, and the resolved entity becomes
		// the change baseline.
		beforeCurrency = mainView.ctrlCurrency.getEntity();
		changedCurrency();
		mainView.ctrlDepartment.setEntity(hdr.getDepartment());
		changedDepartment();
		mainView.ctrlCustomer.setEntity(hdr.getCustomer());
		beforeCustomer = hdr.getCustomer();
		changedCustomer();
		mainView.ctrlEvidenceNo.setValue(hdr.getSWK_SEI_NO());
		mainView.ctrlSlipRemark.setCode(hdr.getSWK_TEK_CODE());
		mainView.ctrlSlipRemark.setNames(hdr.getSWK_TEK());

		// 親部分
		Vessel ves = null;
		Voyage voy = null;
		Port port = null;

		List<SWK_DTL> dtlList = slip.getDetails();

		for (SWK_DTL bean : dtlList) {
			if (!bean.isAutoDetail()) {
				continue;
			}

			ves = peCtrl.getVesselEntity(bean);
			voy = peCtrl.getVoyageEntity(bean);
			port = peCtrl.getPortEntity(bean);

			// 親部分で必要な項目がすべて有効であれば終了
			if ((peCtrl.isNonVessel() || !Util.isNullOrEmpty(ves.getCode()))
				&& (peCtrl.isNonVoyage() || !Util.isNullOrEmpty(voy.getCode()))
				&& (peCtrl.isNonPort() || !Util.isNullOrEmpty(port.getCode()))) {
				break;
			}
		}

		// 子部分
		if (peCtrl.isVesselDepartment()
			&& (SlipKindType.PE5.value.equals(hdr.getSWK_DEN_SYU()) || SlipKindType.PE6.value.equals(hdr.getSWK_DEN_SYU()))) {
			// Only for vessel-department setups and slip kinds PE5 or PE6, the non-auto details
			// are scanned and the vessel is overwritten from each one. The scan stops at the first
			// detail whose company does not use vessels or whose vessel code is set.
			for (SWK_DTL bean : dtlList) {
				if (bean.isAutoDetail()) {
					continue;
				}

				// 明細ごとの管理クラス取得
				PortControl ctrl = null;
				// Details of the own company use peCtrl. Details of other companies use their own
				// port control from the detail panel.
				if (getCompany().getCode().equals(bean.getKAI_CODE())) {
					ctrl = peCtrl;
				} else {
					ctrl = mainView.pnlSlipDetail.getPortControl(bean.getKAI_CODE());
				}

				// 船舶取得
				ves = peCtrl.getVesselEntity(bean);

				if (!ctrl.isNonVessel() && Util.isNullOrEmpty(ves.getCode())) {
					continue;
				}

				// 1件でも有効の明細があれば終了
				break;
			}
		}

		// 船舶
		mainView.ctrlVessel.setEntity(ves);
		// An empty code is stored as a null baseline, which the listeners treat as equal only to
		// an empty field.
		beforeVessel = (Util.isNullOrEmpty(ves.getCode())) ? null : ves;
		changedVessel();

		// 航海
		mainView.ctrlVoyage.setEntity(voy);
		beforeVoyage = (Util.isNullOrEmpty(voy.getCode())) ? null : voy;
		changedVoyage();

		// 仕向港
		mainView.ctrlPort.setEntity(port);
		beforePort = (Util.isNullOrEmpty(port.getCode())) ? null : port;
		changedPort();
	}

	/**
	 * 明細部への反映処理
	 */
	protected void dispatchDetail(List<SWK_DTL> advancesDtl) {
		mainView.pnlSlipDetail.setEntityList(slip, advancesDtl);
	}

	/**
	 * 伝票削除処理
	 */
	public void doDelete() {
		// 処理なし
	}

	/**
	 * 伝票登録処理
	 */
	public void doEntry() {
		// 処理なし
	}

	/**
	 * 画面入力チェック
	 * @return true:OK
	 */
	protected boolean checkInput() {

		// Checks run in order date, header, detail. The first failure shows its message and stops
		// the rest.
		if (!checkSlipDate()) {
			return false;
		}

		// 伝票ヘッダ
		if (!checkHeaderInput()) {
			return false;
		}

		// 明細入力チェック
		if (!checkDetailInput()) {
			return false;
		}

		return true;
	}

	/**
	 * 伝票日付のチェック<br>
	 * <br>
	 * false:入力なし<br>
	 * false:伝票日付が締め済み<br>
	 * false:伝票日付が期別外<br>
	 * @return true:OK
	 */
	protected boolean checkSlipDate() {

		// 伝票日付
		if (Util.isNullOrEmpty(mainView.ctrlSlipDate.getValue())) {
			showMessage(mainView, "I00037", new Object[] { "C00599" });// 伝票日付を入力してください。
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}

		// 締め済み
		if (mainView.ctrlSlipDate.isClosed()) {
			// A date in a closed period fails with I00131. A date beyond the allowed prior range
			// fails with I00130.
			showMessage("I00131");
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}

		if (mainView.ctrlSlipDate.isPriorOver()) {
			showMessage("I00130");
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 伝票ヘッダ部入力チェック
	 * @return true:OK
	 */
	protected boolean checkHeaderInput() {

		// 部門コード
		if (mainView.ctrlDepartment.isEmpty()) {
			// Department is checked before the shared header checks, and the remark name last.
			showMessage(mainView, "I00037", new Object[] { "C00863" });// 部門を入力してください。
			mainView.ctrlDepartment.requestFocus();
			return false;
		}

		// 共通部エラー
		if (!checkCommonHeaderError()) {
			return false;
		}

		// 摘要
		if (mainView.ctrlSlipRemark.name.isEmpty()) {
			showMessage(mainView, "I00037", new Object[] { "C00384" });// 摘要を入力してください。
			mainView.ctrlSlipRemark.name.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 伝票明細入力チェック
	 * @return true:OK
	 */
	protected boolean checkDetailInput() {

		// 基軸通貨の取得
		String keyCurrencyCode = keyCurrency.getCode();

		// 明細内部入力チェック
		if (!mainView.pnlSlipDetail.checkInput()) {
			// The detail panel's own row checks must pass before totals are computed.
			return false;
		}

		// A Slip is created when none exists so that getHeader can be passed to getEntityList.
		if (slip == null) {
			slip = new Slip();
		}

		// 伝票貸借合計のチェック。
		List<SWK_DTL> dtlList = mainView.pnlSlipDetail.getEntityList(slip.getHeader());

		// 基軸通貨貸借合計チェック
		BigDecimal dr = BigDecimal.ZERO;
		// Debit and credit are summed in key-currency amounts. Tax amounts are added separately
		// only for rows that are not tax-inclusive.
		BigDecimal cr = BigDecimal.ZERO;

		// 外貨の合計を入れておく
		Map<String, BigDecimal[]> map = new TreeMap<String, BigDecimal[]>();

		// リスト内のレコードを回す
		for (SWK_DTL dtl : dtlList) {
			// 基軸通貨の貸借金額を加算する
			dr = dr.add(dtl.getDebitKeyAmount());
			cr = cr.add(dtl.getCreditKeyAmount());

			// 税込以外の場合は、別途追加
			if (!dtl.isTaxInclusive()) {
				dr = dr.add(dtl.getDebitTaxAmount());

				cr = cr.add(dtl.getCreditTaxAmount());
			}

			String currencyCode = dtl.getSWK_CUR_CODE();

			// 明細の通貨が基軸通貨の場合は集計しない
			if (keyCurrencyCode.equals(currencyCode)) {
				// Key-currency rows count only toward the key totals. Each foreign currency gets
				// its own pair of input-amount sums in the map.
				continue;
			}

			// 外貨集計用BigDecimal
			BigDecimal[] dec = map.get(currencyCode);
			// The first row of a currency creates the zero pair [debit, credit].
			if (dec == null) {
				// 初期化
				dec = new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO };
				map.put(currencyCode, dec);
			}

			dec[0] = dec[0].add(dtl.getDebitInputAmount());
			dec[1] = dec[1].add(dtl.getCreditInputAmount());

			// 税込以外の場合は、別途追加
			if (!dtl.isTaxInclusive()) {
				dec[0] = dec[0].add(dtl.getDebitTaxInputAmount());
				dec[1] = dec[1].add(dtl.getCreditTaxInputAmount());
			}
		}

		// 外貨合計を見て外貨同士がバランスしているか

		// 外貨がすべて貸借一致していれば、基軸通貨の貸借不一致は許容する
		// 1つでも外貨同士のバランスが崩れればエラー
		boolean isFBalance = false;
		// The scan stops at the first foreign currency whose debit and credit differ. isFBalance
		// starts false, so a slip with no foreign rows must balance in key currency.
		for (BigDecimal[] dec : map.values()) {
			isFBalance = dec[0].compareTo(dec[1]) == 0;

			if (!isFBalance) {
				// 外貨不一致
				break;
			}
		}

		// Example: USD debit 100 and credit 100 with key debit 10,050 and credit 10,000 passes,
		// because the foreign pairs balance. A key-only slip with debit 500 and credit 400 fails
		// with I00136.
		if (!isFBalance && dr.compareTo(cr) != 0) {
			showMessage("I00136");// 貸借が合いません。
			return false;
		}

		// 本位未設定チェック
		// 会社一覧保持用
		Set<String> companys = new TreeSet<String>();

		// リスト内のレコードを回す
		for (SWK_DTL dtl : dtlList) {
			Company kcomp = dtl.getAppropriateCompany();

			// The TreeSet keeps each company code once, so each distinct company on the rows has
			// its functional currency checked only once.
			if (companys.contains(kcomp.getCode())) {
				// 既に同一の会社をチェック済みならスキップ
				continue;
			}

			Currency fCurrency = kcomp.getAccountConfig().getFunctionalCurrency();

			// The first company whose functional currency has an empty code stops the check with
			// I00137 naming that company.
			if (Util.isNullOrEmpty(fCurrency.getCode())) {
				// 本位未設定
				showMessage("I00137", new Object[] { kcomp.getCode() });// 会社[ {0} ]に本位通貨が設定されていません。
				return false;
			}

			companys.add(kcomp.getCode());
		}

		return true;
	}

	/**
	 * 画面イメージVO放り込み
	 */
	protected void reflectSlip() {
		// Requires slip to be non-null. The header is filled first, the details are rebuilt from
		// the panel, and synchDetails recomputes their order.
		SWK_HDR hdr = slip.getHeader();

		// ヘッダ部
		reflectHeader(hdr);

		// 明細部
		reflectDetails();

		// 並び順再計算
		slip.synchDetails();
	}

	/**
	 * 画面をVOに放り込む(ヘッダ部)
	 */
	protected void reflectHeader(SWK_HDR hdr) {

		// 登録かどうか
		boolean isNew = (hdr.getINP_DATE() == null);

		// A header with no INP_DATE counts as new. Only a new header gets the requester employee
		// and department, the request date and an update count of 0.
		hdr.setKAI_CODE(getCompany().getCode());
		hdr.setSWK_DEN_DATE(mainView.ctrlSlipDate.getValue());
		hdr.setSWK_DEN_NO(mainView.ctrlSlipNo.getValue());
		hdr.setSWK_SEI_NO(mainView.ctrlEvidenceNo.getValue());
		hdr.setDepartment(mainView.ctrlDepartment.getEntity());
		hdr.setCustomer(mainView.ctrlCustomer.getEntity());
		hdr.setSWK_DATA_KBN(slipType.getDataType());
		hdr.setSWK_UKE_DEP_CODE(mainView.ctrlDepartment.getCode());
		hdr.setSWK_UKE_DEP_NAME(mainView.ctrlDepartment.getName());
		hdr.setSWK_UKE_DEP_NAME_S(mainView.ctrlDepartment.getNames());
		hdr.setSWK_TEK_CODE(mainView.ctrlSlipRemark.getCode());
		hdr.setSWK_TEK(Util.avoidNull(mainView.ctrlSlipRemark.name.getValue()));

		// 更新区分
		hdr.setSWK_UPD_KBN(SlipState.ENTRY.value);
		if (isNew) {
			hdr.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode());
			hdr.setSWK_IRAI_EMP_NAME(getUser().getEmployee().getName());
			hdr.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
			hdr.setSWK_IRAI_DEP_NAME(getUser().getDepartment().getName());
			// 登録日
			hdr.setSWK_IRAI_DATE(Util.getCurrentYMDDate());
			// 更新回数
			hdr.setSWK_UPD_CNT(0);
		}
		// Whether new or not, the header is marked as entered and these division fields and
		// amounts are set to fixed zero or default values.
		hdr.setSWK_SHR_KBN(0);
		hdr.setSWK_KSN_KBN(0);
		hdr.setPRG_ID(getProgramCode());
		hdr.setUSR_ID(getUserCode());

		hdr.setCurrency(mainView.ctrlCurrency.getEntity());

		// 伝票区分関連の設定
		hdr.setSWK_SYS_KBN(slipType.getSystemDiv());
		// The slip kind and system division come from slipType, so they follow the type loaded at
		// set-up, not the slip that was loaded.
		hdr.setSWK_DEN_SYU(slipType.getCode());
		hdr.setSWK_TUKE_KBN(0);
		hdr.setSWK_ADJ_KBN(AccountBook.BOTH.value);
		hdr.setSWK_KIN(BigDecimal.ZERO);
		hdr.setSWK_IN_KIN(BigDecimal.ZERO);
		hdr.setSWK_CUR_RATE(BigDecimal.ZERO);

	}

	/**
	 * 画面をVOに放り込む(明細部)
	 */
	protected void reflectDetails() {

		// Existing details are dropped first, so the slip ends up with exactly the non-null rows
		// the panel returns.
		slip.clearDetail();

		// 明細をVOに放り込む
		List<SWK_DTL> dtlList = mainView.pnlSlipDetail.getEntityList(slip.getHeader());

		// 見積明細部
		for (SWK_DTL dtl : dtlList) {
			if (dtl != null) {
				slip.addDetail(dtl);
			}
		}
	}

	/**
	 * 各種有効期限チェック。
	 * @return true:OK
	 * @throws TException
	 */
	protected boolean checkExpirationDate() throws TException {

		// 有効期限チェック
		@SuppressWarnings("unchecked")
		List<Message> errorList = (List<Message>) request(getManagerClass(), "checkError", slip);

		// The server's checkError returns a message list, and an empty list passes.
		if (!errorList.isEmpty()) {

			// 期もしくは過年度
			if (!ac.isSlipTermCheck()) {
				// Without slip term checking, any error shows the whole list and blocks the save.
				showMessageList(mainView, errorList);
				return false;

			} else {
				// 過年度伝票または期別外伝票確認
				for (Message error : errorList) {

					// With term checking, a closed-period error blocks with W01136. Out-of-term
					// errors are skipped, and any other error shows the list and blocks.
					if (error.getErrorType() == SlipError.CLOSED) {
						// 過年度伝票の場合
						showMessage("W01136");
						return false;
					}

					// 期別外伝票以外のエラーがあれば
					if (error.getErrorType() == SlipError.TERM_OUT) {
						continue;
					}

					showMessageList(mainView, errorList);
					return false;
				}

				// Reached only when every error is out-of-term. The user must confirm Q00054 on
				// the list to continue.
				if (ConfermMessageListDialog.OK_OPTION != showConfermMessageList(mainView, "Q00054", errorList)) {
					// 期別外伝票の登録確認
					return false;
				}

				return true;
			}
		}

		return true;
	}

	/**
	 * 全てのロックをクリアする
	 */
	protected void unlockAll() {
		try {
			// Releases every lock held for this slip type code, so slipType must already be
			// loaded. Failures are only shown.
			request(getManagerClass(), "unlockAll", slipType.getCode());
		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 処理中の伝票ロック解除
	 */
	protected void unlock() {
		try {
			// With no slip, or a slip without a number, all locks of the type are released.
			// Otherwise only the current slip is unlocked.
			if (slip == null || Util.isNullOrEmpty(slip.getSlipNo())) {
				// 全伝票のロック解除
				unlockAll();
			} else {
				// 処理中伝票のロック解除
				request(getManagerClass(), "unlock", slip);
			}
		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * Center画面ロード後、画面最初にフォーカスを設定する。<br>
	 * 基本的に「伝票日付」。<br>
	 */
	protected void requestFocusFirst() {
		// Focus goes to the slip date after start, after a clear, and after a load.
		mainView.ctrlSlipDate.requestFocus();
	}

	/**
	 * 印刷帳票名を返す
	 * @return 帳票名
	 */
	protected String getPrintName() {
		return null;
	}

	/**
	 * 取消確定帳票名を返す
	 * @return 取消確定帳票名
	 */
	protected String getCancelPrintName() {
		return null;
	}

	/**
	 * 引当済み明細の解除確認メッセージを返す
	 * @return 確認メッセージ
	 */
	protected String getUnlockRelativeSlipMsg() {
		return null;
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {

		// slipType is null until set-up succeeds, and unlockAll would fail without it, so the
		// release is skipped in that case.
		if (slipType != null) {
			// 伝票区分取得後の場合のみ行う
			unlockAll();
		}

		// getExclusiveSlipType returns null in this class. Its value is passed along with the
		// program info.
		return new SlipExclusiveControlMethod(getProgramInfo(), getExclusiveSlipType());
	}

	/**
	 * 伝票排他制御用伝票種別リストを返す
	 * @return String[]
	 */
	protected String[] getExclusiveSlipType() {
		return null;
	}

	/**
	 * 見積伝票引当画面検索条件取得
	 * @param estSlip
	 * @param isListPanel リスト画面起動の場合はtrue
	 * @return PESlipAdvancesDetailCondition
	 */
	protected PESlipAdvancesDetailCondition getSlipAdvancesDetailCondition(Slip estSlip, boolean isListPanel) {
		// Delegates with no settlement slip, so the condition's settlement slip number is null.
		return this.getSlipAdvancesDetailCondition(estSlip, null, isListPanel);
	}

	/**
	 * 見積伝票引当画面検索条件取得
	 * @param estSlip
	 * @param stlSlip
	 * @param isListPanel リスト画面起動の場合はtrue
	 * @return PESlipAdvancesDetailCondition
	 */
	protected PESlipAdvancesDetailCondition getSlipAdvancesDetailCondition(Slip estSlip, Slip stlSlip, boolean isListPanel) {
		PESlipAdvancesDetailCondition condition = new PESlipAdvancesDetailCondition();
		condition.setKaiCode(getCompanyCode());
		// Fixed filters: company, slip kind PE1, own book, update state and debit side. The
		// estimate and settlement slip numbers are set only when those slips are given.
		condition.setDenSyu(SlipKindType.PE1.value);
		condition.setBookNo(AccountBook.OWN.value);
		condition.setUpdKbn(SlipState.UPDATE.value);
		condition.setDc(Dc.DEBIT);
		condition.setEstDenNo(estSlip != null ? estSlip.getSlipNo() : null);
		condition.setStlDenNo(stlSlip != null ? stlSlip.getSlipNo() : null); // 抽出条件(精算伝票用)

		// For the selection dialog, the current header values and the rows already in the table
		// are added, and setDenNoEqualsNull(true) is set. Vessel, voyage and port are passed
		// together with peCtrl.
		if (isListPanel) {
			condition.setTriCode(mainView.ctrlCustomer.getCode());
			condition.setVesselCode(mainView.ctrlVessel.getCode(), peCtrl);
			condition.setVoyageCode(mainView.ctrlVoyage.getCode(), peCtrl);
			condition.setPortCode(mainView.ctrlPort.getCode(), peCtrl);
			condition.setCurCode(mainView.ctrlCurrency.getCode());
			condition.setSlipNoRowNo(mainView.pnlSlipDetail.getAdvancesList());
			condition.setDenNoEqualsNull(true);
		}

		return condition;
	}

	/**
	 * 見積伝票と連動している見積伝票明細が存在しているかをチェック。
	 * @return true:存在している
	 */
	protected boolean isRelativeSlipRows() {
		// Any row in the panel's advances list counts as attached.
		if (mainView.pnlSlipDetail.getAdvancesList().size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 通貨の変更チェック処理
	 */
	protected void checkChangedCurrency() {

		boolean isChanged = false;

		// With no baseline, the new currency is just recorded and pushed to the detail panel.
		if (beforeCurrency != null) {
			if (!beforeCurrency.getCode().equals(mainView.ctrlCurrency.getEntity().getCode())) {
				// When rows are attached, the user must first agree to release them. Refusing
				// restores the previous currency and leaves the detail panel unchanged.
				if (isRelativeSlipRows() && !isChanged) {
					if (!showConfirmMessage(mainView, getUnlockRelativeSlipMsg())) {
						mainView.ctrlCurrency.setEntity(beforeCurrency);
						mainView.ctrlCurrency.setCode(beforeCurrency.getCode());
						return;
					} else {
						isChanged = true;
					}
				}

				// 外貨にしようとした場合
				if (!mainView.ctrlCurrency.getEntity().getCode().equals(keyCurrency.getCode()) && !isChanged) {
					if (!showConfirmMessage(mainView, "Q00073")) {
						mainView.ctrlCurrency.setEntity(beforeCurrency);
						mainView.ctrlCurrency.setCode(beforeCurrency.getCode());
						return;
					} else {
						isChanged = true;
					}
				}

				// After either confirmation, attached rows are unlocked and cleared and the new
				// currency becomes the baseline. Example: key to foreign with no rows gives
				// Q00073, then yes, then the clear runs with an empty table.
				if (isChanged) {
					clearAdvancesTbl();
					clearEstimateSlip();
					beforeCurrency = mainView.ctrlCurrency.getEntity();
				}
			}

		} else {
			beforeCurrency = mainView.ctrlCurrency.getEntity();
		}

		// Reached for every accepted change, and also when the code did not change, so the detail
		// panel always shows the field's currency.
		changedCurrency();
	}
}
