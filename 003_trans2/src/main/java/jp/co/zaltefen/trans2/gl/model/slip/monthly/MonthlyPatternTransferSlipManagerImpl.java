/*
 * Runs the monthly pattern transfer. getSlipList reads division-level pattern slips through the
 * DAO. entrySlips builds the posting slips with MonthlyPatternTransferSlipBuilder, numbers them,
 * saves them and can render a confirmation report. getCheckList builds the same slips without
 * saving and prints a journal check list per company. entrySlips keeps the order build, setSlipNo,
 * entry, because the slips are saved carrying their numbers and the report looks them up by those
 * numbers. An empty build result stops with I00223 before anything is numbered or saved.
 */
package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckList;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListBook;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;
import jp.co.zaltefen.trans2.gl.report.JournalizingCheckListLayout;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.company.CompanySearchCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 月次パターン振替伝票マネージャ実装
 */
public class MonthlyPatternTransferSlipManagerImpl extends TModel implements MonthlyPatternTransferSlipManager {

	@Override
	public List<MonthlyPatternSlip> getSlipList(MonthlyPatternSlipCondition condition) throws TException {

		MonthlyPatternSlipDao dao = (MonthlyPatternSlipDao) getComponent(MonthlyPatternSlipDao.class);
		List<MonthlyPatternSlip> list = dao.findDivisionByCondition(condition);

		return list;
	}

	@Override
	public byte[] entrySlips(MonthlyPatternSlipCondition condition, boolean isPrint) throws TException {

		List<Slip> slipList = build(condition);

		if (slipList == null || slipList.isEmpty()) {
			throw new TException("I00223");
		}

		String[] slipNoList = setSlipNo(condition, slipList);

		entry(slipList);

		// When no print is requested an empty array is returned rather than null.
		return isPrint ? getReport(slipNoList) : new byte[0];
	}

	/**
	 * 伝票をＤＢに登録
	 * 
	 * @param slipList
	 * @throws TException
	 */
	protected void entry(List<Slip> slipList) throws TException {

		SlipManager sm = (SlipManager) getComponent(SlipManager.class);
		MonthlyPatternSlipDao dao = (MonthlyPatternSlipDao) getComponent(MonthlyPatternSlipDao.class);

		// Slips are checked and saved in list order. A failing check throws and ends the loop
		// after the earlier slips were already passed to sm.entry.
		for (Slip slip : slipList) {
			checkNull(slip);
			sm.entry(slip);

			// 自企業分のみ、月次パターンヘッダの履歴を更新
			if (slip.getCompanyCode().equals(getCompanyCode())) {
				// Only slips of the logged-in company update the pattern header history, and their
				// header must be a GL_SWK_MPTN_HDR.
				dao.updateHistory((GL_SWK_MPTN_HDR) slip.getHeader());
			}
		}
	}

	/**
	 * 登録時重要な項目がNULLの場合エラーを表示
	 * 
	 * @param slip
	 * @throws TException
	 */
	protected void checkNull(Slip slip) throws TException {

		// The header is checked first and fails with I00164 plus the column name. Then each
		// non-auto detail is checked and fails with I00165.
		String column = slip.getHeader().isReuiredItemNULL();

		if (!Util.isNullOrEmpty(column)) {
			throw new TException("I00164", new Object[] { column });
		}

		for (SWK_DTL detail : slip.getDetails()) {

			if (detail.isAutoDetail()) {
				continue;
			}

			column = detail.isRequiredItemNULL();

			if (!Util.isNullOrEmpty(column)) {
				throw new TException("I00165", new Object[] { column });
			}
		}
	}

	/**
	 * 伝票番号及び伝票全体に対しての設定
	 * 
	 * @param md
	 * @param slipList
	 * @return list 伝票番号配列
	 * @throws TException
	 */
	protected String[] setSlipNo(MonthlyPatternSlipCondition md, List<Slip> slipList) throws TException {

		// 伝票番号配列
		String[] slipNoList = new String[md.getSwkJobNoList().size()];

		SlipManager sm = (SlipManager) getComponent(SlipManager.class);

		// The array is sized from the condition's job number list, whose getter returns null when
		// that list is empty. The list needs at least as many entries as there are runs of job
		// numbers in slipList.
		int idx = 0;

		// 複数企業同じ番号にしなければならないのでのセットこのメソッドまでで行う。
		String jobNo = "";
		String slipNo = "";
		for (Slip slip : slipList) {
			GL_SWK_MPTN_HDR header = (GL_SWK_MPTN_HDR) slip.getHeader();

			// 受注番号が変わった場合は新たに採番、同じ場合は直前の番号を引き継ぐ
			if (!jobNo.equals(header.getSWK_JOB_NO())) {
				// Consecutive slips with the same job number share one number. For job numbers A,
				// A, B, the first A and B each get a fresh number, giving two array entries, and
				// the second A copies the first A's number.
				jobNo = header.getSWK_JOB_NO();
				sm.setSlipNo(slip);
				slipNo = slip.getSlipNo();
				slipNoList[idx++] = slipNo;

			} else {
				// After the number is copied, synchDetails brings the details in line with the
				// header.
				slip.setSlipNo(slipNo);

				// 伝票番号をセットした伝票用に再セットアップ
				slip.synchDetails();
			}
		}

		return slipNoList;
	}

	/**
	 * 月次仕訳一括取込情報の基軸通貨換算と損益の自動線引きを行う
	 * 
	 * @param md 月次取込履歴管理情報
	 * @return list 計上先企業のTrans2標準仕訳データ
	 * @throws TException
	 */
	protected List<Slip> build(MonthlyPatternSlipCondition md) throws TException {

		MonthlyPatternTransferSlipBuilder builder = (MonthlyPatternTransferSlipBuilder) getComponent(MonthlyPatternTransferSlipBuilder.class);
		return builder.build(md);
	}

	/**
	 * 登録した伝票の登録確定報告書を作成する
	 * 
	 * @param slipNoList 伝票番号配列
	 * @return byte[] 登録確定報告書
	 * @throws TException
	 */
	protected byte[] getReport(String[] slipNoList) throws TException {

		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

		// 検索条件
		SlipCondition param = new SlipCondition();

		// 単体運用の場合ログイン企業のみ
		if (!getCompany().getAccountConfig().isUseGroupAccount()) {
			// With group accounting off only the login company's slips are fetched. Otherwise
			// slips of any company with those numbers are fetched.
			param.setCompanyCode(getCompanyCode());
		}

		param.setSlipNoList(slipNoList);

		// The report is built from key-currency amounts.
		param.setCurrencyType(CurrencyType.KEY);

		// 伝票リスト取得
		List<Slip> list = slipManager.getSlip(param);

		// 登録確定報告書用PDF
		return slipManager.getReport(list);
	}

	@Override
	public byte[] getCheckList(MonthlyPatternSlipCondition condition) throws TException {

		List<Slip> slipList = build(condition);

		// 会社ごと印刷前用伝票リスト
		List<JournalizingCheckListBook> books = new LinkedList<JournalizingCheckListBook>();

		// 帳票出力時のデータリスト
		List<Company> reportCompanyList = new LinkedList<Company>();

		// Group accounting covers every group-account company sharing the login company's key
		// currency. Otherwise only the login company is covered.
		if (getCompany().getAccountConfig().isUseGroupAccount()) {

			// 連結運用時

			// データ取得検索条件オブジェクト
			CompanySearchCondition condition2 = new CompanySearchCondition();
			condition2.setGroupAccountOnly();
			condition2.setKeyCurrencyCode(getCompany().getAccountConfig().getKeyCurrency().getCode());

			// データリスト取得
			CompanyManager cm = (CompanyManager) getComponent(CompanyManager.class);
			reportCompanyList.addAll(cm.get(condition2));

		} else {

			// 単体運用時

			// ログイン会社のみ
			reportCompanyList.add(getCompany());
		}

		for (Company company : reportCompanyList) {

			List<Slip> detailSlip = new LinkedList<Slip>();

			for (Slip slip : slipList) {

				if (company.getCode().equals(slip.getCompanyCode())) {

					// Each matching slip is cloned, relabelled with word C02646 as its slip
					// number, and given only its key-currency details.
					Slip keySlip = slip.clone();
					keySlip.setSlipNo(getWord("C02646")); // 伝票番号欄は「基軸」に
					keySlip.clearDetail(); // 仕訳明細クリア
					keySlip.setDetails(slip.getDetails(CurrencyType.KEY)); // 基軸明細をセット
					
					detailSlip.add(keySlip);

				}
			}

			// A company with no matching slips gets no book.
			if (detailSlip == null || detailSlip.isEmpty()) {

				continue;

			} else {

				// データ取得用検索条件オブジェクト
				JournalizingCheckListCondition param = new JournalizingCheckListCondition();

				// 会社
				param.setCompany(company);

				// 入力者所属部門
				param.setInputDepartment(getUser().getDepartment());

				// 入力者
				param.setInputEmployee(getUser().getEmployee());

				// 伝票日付From
				param.setSlipDateFrom(DateUtil.getLastDate(condition.getSlipDate()));

				// 伝票日付To
				param.setSlipDateTo(DateUtil.getLastDate(condition.getSlipDate()));

				// Both date bounds above are set to the same value, DateUtil.getLastDate of the
				// condition's slip date.
				JournalizingCheckList jclCheckList = (JournalizingCheckList) getComponent(JournalizingCheckList.class);

				// One book is added per company in company list order. The layout then renders all
				// books into one PDF in the user's language.
				books.add(jclCheckList.get(param, detailSlip));

			}
		}

		// 帳票出力用オブジェクト生成
		JournalizingCheckListLayout layout = new JournalizingCheckListLayout(getUser().getLanguage());

		// PDFをバイト配列として帳票を作成して取得する
		return layout.getReport(books);
	}

}
