/*
 * Swing controller for an output screen. Pressing the output button checks the selections on the
 * active tab, asks for a destination folder and confirms overwrites, then requests each selected
 * document's bytes from a server-side build manager and writes them to fixed file names in that
 * folder. The selected tab index drives every step: tab 0 writes the depreciation and corporation
 * tax files, tab 1 the itemized statement, payment interest and outline files, and tab 2 the
 * consumption tax file. The static savePath is shared state: openSaveDirectory sets it, and
 * isOutputCorrect, build and every build method read it, so the folder must be chosen first.
 */
package jp.co.zaltefen.trans2.tj.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JFileChooser;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TFileChooser;
import jp.co.zaltefen.trans2.tj.model.build.ConsumptionTaxBuildCondition;
import jp.co.zaltefen.trans2.tj.model.build.ConsumptionTaxBuildManager;
import jp.co.zaltefen.trans2.tj.model.build.CorporationTaxBuildCondition;
import jp.co.zaltefen.trans2.tj.model.build.CorporationTaxBuildManager;
import jp.co.zaltefen.trans2.tj.model.build.DepreciationBuildCondition;
import jp.co.zaltefen.trans2.tj.model.build.DepreciationBuildManager;
import jp.co.zaltefen.trans2.tj.model.build.InterestExpenseBuildCondition;
import jp.co.zaltefen.trans2.tj.model.build.InterestExpenseBuildManager;
import jp.co.zaltefen.trans2.tj.model.build.ItemizedStatementBuildCondition;
import jp.co.zaltefen.trans2.tj.model.build.ItemizedStatementBuildManager;
import jp.co.zaltefen.trans2.tj.model.build.OutlineBuildCondition;
import jp.co.zaltefen.trans2.tj.model.build.OutlineBuildManager;

/**
 * 出力データ画面
 */
public class TJ0010OutputDataPanelCtrl extends TController {

	/** 出力ファイルの種類 */
	public enum DocumentType {

		/** 法人税 */
		CORPORATION_TAX("法人税.xml"),

		/** 内訳書 */
		ITEMIZED_STATEMENT("内訳書.xml"),

		/** 支払利息 */
		PAY_INTEREST("支払利息.csv"),

		/** 概況書 */
		OUTLINE("概況書.xml"),

		/** 消費税 */
		CONSUMPTION_TAX("消費税.xml"),

		/** 減価償却 */
		DEPRECIATION("減価償却.xml");

		/** ファイル名 */
		public String fileName;

		/**
		 * Each file name is appended directly to savePath, so it is the whole name of the file
		 * written in the chosen folder.
		 */
		DocumentType(String fileName) {
			this.fileName = fileName;
		}
	}

	/** 選択された保存先を格納する */
	public static String savePath = "";

	/** mainView */
	protected TJ0010OutputDataPanel mainView = null;

	/**
	 * @see jp.co.zaltefen.trans.common.client.TClientLogic#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null until start has run createMainView.
		return mainView;
	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TClientLogic#start()
	 */
	@Override
	public void start() {
		try {
			// Order matters: initMainView reads the date controls of the panel that createMainView
			// builds.
			createMainView();
			initMainView();
		} catch (Exception e) {
			// A failure while building or initializing the view goes to the base errorHandler
			// instead of reaching the caller of start.
			errorHandler(e);
		}
	}

	/**
	 * mainViewを作成する
	 */
	protected void createMainView() {
		mainView = new TJ0010OutputDataPanel();
		// Each call builds a new panel and registers a new listener on that panel only.
		addMainViewEvent();
	}

	/**
	 * mainViewにイベントを追加する
	 */
	protected void addMainViewEvent() {
		// 出力ボタン処理
		mainView.btnOutput.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The cursor is reset on the same thread right after the handler returns.
				// btnOutput_Click catches Exception itself, so the reset below still runs when
				// output fails with an exception.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnOutput_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * mainViewを初期化する
	 */
	protected void initMainView() {
		// All three date controls start at the last day of the current settlement period. The
		// outline date also feeds the itemized statement and payment interest conditions.
		mainView.ctrlCorporateTaxDate.setLastDateOfCurrentPeriodOfSettlement();
		mainView.ctrlOverviewDate.setLastDateOfCurrentPeriodOfSettlement();
		mainView.ctrlConsumptionTaxDate.setLastDateOfCurrentPeriodOfSettlement();
	}

	/**
	 * (イベント)出力ボタンが押された時の処理
	 */
	protected void btnOutput_Click() {

		// The steps run in order: selection check, folder choice, writability and overwrite
		// checks, then build. Any false result stops the output; the step that failed has already
		// shown its message, except a cancelled folder dialog, which shows none.
		try {
			// 出力以前に入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// 保存先のディレクトリを選択
			if (!openSaveDirectory()) {
				return;
			}

			// 出力可能かチェック
			if (!isOutputCorrect()) {
				return;
			}

			// 出力処理の実行
			build();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 入力時にデータが正しく入力されているかチェックする
	 *
	 * @return 入力チェック結果
	 */
	protected boolean isInputCorrect() {

		// The tab index decides which check boxes must be examined, and it matches the grouping in
		// isOutputCorrect and build.
		switch (mainView.tab.getSelectedIndex()) {
			case 0: {
				// 作成データが1つ以上選択されているか
				boolean isSelected = mainView.chkAppendix16_1.isSelected();
				// The non-short-circuit |= reads every box, and the result is true if any box is
				// checked.
				isSelected |= mainView.chkAppendix16_2.isSelected();
				isSelected |= mainView.chkBs.isSelected();
				isSelected |= mainView.chkPl.isSelected();
				isSelected |= mainView.chkChangesInNetAssets.isSelected();
				// Example: all five boxes unchecked shows the message, moves focus to the first
				// box and returns false, so the folder dialog never opens.
				if (!isSelected) {
					showMessage("作成データを選択してください。");
					mainView.chkAppendix16_1.requestFocus();
					return false;
				}
				return true;
			}

			case 1: {
				// 作成データが1つ以上選択されているか
				boolean isSelected = mainView.chkItemizedStatement.isSelected();
				isSelected |= mainView.chkPaymentInterest.isSelected();
				isSelected |= mainView.chkOutline.isSelected();
				if (!isSelected) {
					showMessage("作成データを選択してください。");
					mainView.chkItemizedStatement.requestFocus();
					return false;
				}
				return true;
			}

			// The consumption tax tab has no check boxes, so it and any other index pass.
			case 2:
				return true;

			default:
				return true;
		}
	}

	/**
	 * 出力が可能かチェック
	 *
	 * @return true:出力可能
	 */
	protected boolean isOutputCorrect() {

		// Each file that build will write is checked here first, and the check stops at the first
		// refusal. Example: with both groups selected, declining the overwrite of the depreciation
		// file returns false before the corporation tax file is asked about, and nothing is
		// written.
		switch (mainView.tab.getSelectedIndex()) {
			case 0:
				// 減価償却チェック
				boolean hasDepreciation = mainView.chkAppendix16_1.isSelected();
				hasDepreciation |= mainView.chkAppendix16_2.isSelected();
				// Either appendix box produces the single depreciation file.
				if (hasDepreciation && !canWrite(savePath, DocumentType.DEPRECIATION.fileName)) {
					return false;
				}

				// 法人税のチェック
				boolean hasCorporationTax = mainView.chkBs.isSelected();
				hasCorporationTax |= mainView.chkPl.isSelected();
				hasCorporationTax |= mainView.chkChangesInNetAssets.isSelected();
				if (hasCorporationTax && !canWrite(savePath, DocumentType.CORPORATION_TAX.fileName)) {
					return false;
				}
				break;

			case 1:
				// 内訳書チェック
				boolean hasStatement = mainView.chkItemizedStatement.isSelected();
				if (hasStatement && !canWrite(savePath, DocumentType.ITEMIZED_STATEMENT.fileName)) {
					return false;
				}

				// 支払利息チェック
				boolean hasPayInterest = mainView.chkPaymentInterest.isSelected();
				if (hasPayInterest && !canWrite(savePath, DocumentType.PAY_INTEREST.fileName)) {
					return false;
				}

				// 概況書チェック
				boolean hasOutline = mainView.chkOutline.isSelected();
				if (hasOutline && !canWrite(savePath, DocumentType.OUTLINE.fileName)) {
					return false;
				}
				break;

			case 2:
				// 消費税チェック
				if (!canWrite(savePath, DocumentType.CONSUMPTION_TAX.fileName)) {
					return false;
				}
				break;

		}

		// Any index other than 0 to 2 passes with no check.
		return true;
	}

	/**
	 * 保存先のフォルダを選択させる
	 *
	 * @return true:フォルダが選択された
	 */
	protected boolean openSaveDirectory() {

		// The dialog opens in the last folder chosen, because savePath is static and carries over
		// to later clicks.
		TFileChooser fc = new TFileChooser();

		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fc.setDialogTitle("保存先フォルダの指定");
		fc.setApproveButtonText("出力");
		fc.setCurrentDirectory(savePath);

		// Any result other than Selected, such as a cancel, returns false without a message.
		if (fc.show(mainView) != TFileChooser.FileStatus.Selected) {
			return false;
		}

		String path = fc.getFileFillPath();

		// The chosen path is checked for existence before it is used.
		if (!ResourceUtil.isFilePathExists(path)) {
			showMessage("指定のフォルダが見つかりません。再度選択して下さい。");
			return false;
		}

		// The trailing separator lets the code append DocumentType file names directly. savePath
		// changes only here, so a failed choice keeps the previous folder.
		savePath = path + File.separator;
		return true;
	}

	/**
	 * 処理を実行する
	 *
	 * @throws TException
	 */
	protected void build() throws TException {

		// 作成できなかったファイル名リストを格納
		List<String> messageList = new LinkedList<String>();

		// messageList collects the names of files whose manager returned null. A TException from
		// any build method skips the remaining files and the summary, and it reaches errorHandler
		// in btnOutput_Click.
		switch (mainView.tab.getSelectedIndex()) {
			case 0:

				// 減価償却出力
				boolean hasDepreciation = mainView.chkAppendix16_1.isSelected();
				hasDepreciation |= mainView.chkAppendix16_2.isSelected();
				// Because of &&, buildDepreciation is called only when a box is checked.
				if (hasDepreciation && !buildDepreciation()) {
					messageList.add(DocumentType.DEPRECIATION.fileName);
				}

				// 法人税出力
				boolean hasCorporationTax = mainView.chkBs.isSelected();
				hasCorporationTax |= mainView.chkPl.isSelected();
				hasCorporationTax |= mainView.chkChangesInNetAssets.isSelected();
				if (hasCorporationTax && !buildCorporationTax()) {
					messageList.add(DocumentType.CORPORATION_TAX.fileName);
				}

				break;

			case 1:

				// 内訳書出力
				boolean hasStatement = mainView.chkItemizedStatement.isSelected();
				if (hasStatement && !buildItemizedStatement()) {
					messageList.add(DocumentType.ITEMIZED_STATEMENT.fileName);
				}

				// 支払利息出力
				boolean hasPayInterest = mainView.chkPaymentInterest.isSelected();
				if (hasPayInterest && !buildPayInterest()) {
					messageList.add(DocumentType.PAY_INTEREST.fileName);
				}

				// 概況書出力
				boolean hasOutline = mainView.chkOutline.isSelected();
				if (hasOutline && !buildOutline()) {
					messageList.add(DocumentType.OUTLINE.fileName);
				}

				break;

			case 2:

				// 消費税出力
				if (!buildConsumptionTax()) {
					messageList.add(DocumentType.CONSUMPTION_TAX.fileName);
				}

				break;
		}

		// The success message appears only when every requested file was written. Otherwise the
		// skipped names are listed, for example just the depreciation file, while the other files
		// stay written.
		if (messageList.isEmpty()) {
			// 正常に出力されました。
			showMessage("I00001", "正常に出力されました。");

		} else {
			// 下記のファイルは該当データが存在しないため出力されませんでした。
			showList("下記のファイルは該当データが存在しないため出力されませんでした。", messageList);
		}
	}

	/**
	 * ファイルへ書込可能かのチェックを行い、既に存在する場合は上書きを確認する
	 *
	 * @param path
	 * @param name
	 * @return true:書き込み可能
	 */
	protected boolean canWrite(String path, String name) {

		// The path is expected to end with a separator, as openSaveDirectory sets it.
		String fileName = path + name;

		// The writability check comes first: a file that cannot be written stops the output with a
		// message before any overwrite question.
		if (!ResourceUtil.canWrite(fileName)) {
			showMessage("編集中のファイルを閉じてから再度実行して下さい。");
			return false;
		}

		// For an existing file the user's answer is returned, and declining stops the whole
		// output.
		if (ResourceUtil.isFilePathExists(fileName)) {
			// 既に同名のファイル名が存在します。上書きしますか？
			return showConfirmMessage("Q00015", name);
		}
		// No existing file means it can be written.
		return true;
	}

	/**
	 * 減価償却明細表の作成
	 *
	 * @return 正常終了
	 * @throws TException
	 */
	public boolean buildDepreciation() throws TException {
		try {
			// All six build methods share this pattern: build a condition from the screen, call
			// the manager's "build" through request, and cast the result to byte[]. A null result
			// returns false, so build lists the file name; otherwise the bytes replace the file at
			// savePath plus the fixed name.
			DepreciationBuildCondition condition = getDepreciationCondition();
			byte[] data = (byte[]) request(DepreciationBuildManager.class, "build", condition);

			// Null means no data was found; no file is written and any earlier file is left as it
			// was.
			if (data == null) {
				return false;
			}

			ResourceUtil.writeBinary(savePath + DocumentType.DEPRECIATION.fileName, data);
			return true;

		} catch (IOException e) {
			// The I/O failure is wrapped so that callers only handle TException.
			throw new TException(e);
		}
	}

	/**
	 * 画面の値から減価償却明細作成用の条件作成
	 *
	 * @return 条件クラス
	 */
	protected DepreciationBuildCondition getDepreciationCondition() {
		// The company comes from the controller. The end date is shared with the corporation tax
		// condition through ctrlCorporateTaxDate.
		DepreciationBuildCondition condition = new DepreciationBuildCondition();
		condition.setCompany(this.getCompany());

		// 終了日
		condition.setDate(mainView.ctrlCorporateTaxDate.getValue());

		// 添付別表
		condition.setAttachedTable16_1(mainView.chkAppendix16_1.isSelected());
		// Both flags are passed so the manager can tell which appendix tables were requested;
		// build calls this only when at least one is true.
		condition.setAttachedTable16_2(mainView.chkAppendix16_2.isSelected());

		return condition;
	}

	/**
	 * 法人税の作成
	 *
	 * @return 正常終了
	 * @throws TException
	 */
	protected boolean buildCorporationTax() throws TException {
		try {
			CorporationTaxBuildCondition condition = getCorporateTaxCondition();
			byte[] data = (byte[]) request(CorporationTaxBuildManager.class, "build", condition);

			if (data == null) {
				return false;
			}

			ResourceUtil.writeBinary(savePath + DocumentType.CORPORATION_TAX.fileName, data);
			return true;

		} catch (IOException e) {
			throw new TException(e);
		}
	}

	/**
	 * 法人税作成用の条件作成
	 *
	 * @return 条件クラス
	 */
	protected CorporationTaxBuildCondition getCorporateTaxCondition() {
		CorporationTaxBuildCondition condition = new CorporationTaxBuildCondition();
		// This uses the same date control as the depreciation condition, so both files on tab 0
		// share one end date.
		condition.setCompany(this.getCompany());

		// 終了日
		condition.setDate(mainView.ctrlCorporateTaxDate.getValue());

		// 添付別表
		condition.setBs(mainView.chkBs.isSelected());
		condition.setPl(mainView.chkPl.isSelected());
		// The three flags tell the manager which statements were checked; at least one is true
		// whenever build calls this.
		condition.setChangesInNetAssets(mainView.chkChangesInNetAssets.isSelected());

		return condition;
	}

	/**
	 * 内訳書の作成
	 *
	 * @return 正常終了
	 * @throws TException
	 */
	private boolean buildItemizedStatement() throws TException {
		try {
			ItemizedStatementBuildCondition condition = getItemizedStatementCondition();
			// This follows the same request-and-write pattern as buildDepreciation.
			byte[] data = (byte[]) request(ItemizedStatementBuildManager.class, "build", condition);

			if (data == null) {
				return false;
			}

			ResourceUtil.writeBinary(savePath + DocumentType.ITEMIZED_STATEMENT.fileName, data);
			return true;

		} catch (IOException e) {
			throw new TException(e);
		}
	}

	/**
	 * 内訳書作成用の条件作成
	 *
	 * @return 条件クラス
	 */
	protected ItemizedStatementBuildCondition getItemizedStatementCondition() {
		ItemizedStatementBuildCondition condition = new ItemizedStatementBuildCondition();
		// The itemized statement, payment interest and outline conditions all take the date from
		// ctrlOverviewDate.
		condition.setCompany(this.getCompany());

		// 終了日
		condition.setDate(mainView.ctrlOverviewDate.getValue());

		return condition;
	}

	/**
	 * 支払利息の作成
	 *
	 * @return 正常終了
	 * @throws TException
	 */
	private boolean buildPayInterest() throws TException {
		try {
			InterestExpenseBuildCondition condition = getInterestExpenseCondition();
			// The result is cast to byte[] like the XML documents and written unchanged under a
			// .csv name.
			byte[] data = (byte[]) request(InterestExpenseBuildManager.class, "build", condition);

			if (data == null) {
				return false;
			}

			ResourceUtil.writeBinary(savePath + DocumentType.PAY_INTEREST.fileName, data);
			return true;

		} catch (IOException e) {
			throw new TException(e);
		}
	}

	/**
	 * 支払利息作成用の条件作成
	 *
	 * @return 条件クラス
	 */
	protected InterestExpenseBuildCondition getInterestExpenseCondition() {
		InterestExpenseBuildCondition condition = new InterestExpenseBuildCondition();
		condition.setCompany(this.getCompany());

		// 終了日
		condition.setDate(mainView.ctrlOverviewDate.getValue());

		return condition;
	}

	/**
	 * 概況書の作成
	 *
	 * @return 正常終了
	 * @throws TException
	 */
	private boolean buildOutline() throws TException {
		try {
			OutlineBuildCondition condition = getOutlineCondition();
			// A null result adds the outline file name to the list in build.
			byte[] data = (byte[]) request(OutlineBuildManager.class, "build", condition);

			if (data == null) {
				return false;
			}

			ResourceUtil.writeBinary(savePath + DocumentType.OUTLINE.fileName, data);
			return true;

		} catch (IOException e) {
			throw new TException(e);
		}
	}

	/**
	 * 概況書作成用の条件作成
	 *
	 * @return 条件クラス
	 */
	protected OutlineBuildCondition getOutlineCondition() {
		OutlineBuildCondition condition = new OutlineBuildCondition();
		condition.setCompany(this.getCompany());

		// 終了日
		condition.setDate(mainView.ctrlOverviewDate.getValue());

		return condition;
	}

	/**
	 * 消費税の作成
	 *
	 * @return 正常終了
	 * @throws TException
	 */
	private boolean buildConsumptionTax() throws TException {
		try {
			ConsumptionTaxBuildCondition condition = getConsumptionTaxCondition();
			// Unlike the other tabs, this is reached on every output from tab 2, because that tab
			// has no check boxes.
			byte[] data = (byte[]) request(ConsumptionTaxBuildManager.class, "build", condition);

			if (data == null) {
				return false;
			}

			ResourceUtil.writeBinary(savePath + DocumentType.CONSUMPTION_TAX.fileName, data);
			return true;

		} catch (IOException e) {
			throw new TException(e);
		}
	}

	/**
	 * 消費税作成用の条件作成
	 *
	 * @return 条件クラス
	 */
	protected ConsumptionTaxBuildCondition getConsumptionTaxCondition() {
		// Consumption tax has its own date control, separate from the other two.
		ConsumptionTaxBuildCondition condition = new ConsumptionTaxBuildCondition();
		condition.setCompany(this.getCompany());

		// 終了日
		condition.setDate(mainView.ctrlConsumptionTaxDate.getValue());

		return condition;
	}

}
