/*
 * Holds what is needed to print a statement of account (its condition, company, charter contract,
 * office-copy and normal-book flags, PDF name, logo and signature images) and lays detail rows out
 * on pages. addDetailsWhenNoSpaceThenNewPage estimates how many printed rows each detail takes
 * from its row type and flags. It adds the last sheet's header again whenever the running total
 * would pass the inherited maxRowCount.
 */
package jp.co.zaltefen.trans2.tc.model.settlement;

import java.util.List;

import javax.swing.ImageIcon;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.tc.define.SOARowType;
import jp.co.zaltefen.trans2.tc.model.contract.TcContract;

public class StatementOfAccountBook extends LedgerBook {

	/**
	 * 条件
	 */
	protected StatementOfAccountCondition condition = null;

	/**
	 * 会社
	 */
	protected Company company = null;

	/**
	 * チャーター
	 */
	protected TcContract tcc = null;

	/**
	 * office copy有無。trueの場合、帳票下端のoffice copyを出力する
	 */
	protected boolean officecopy = false;

	/**
	 * 帳票区分 true:通常のステートメントを出力、false:通常以外のステートメントを出力
	 */
	protected boolean normalBook = true;

	/**
	 * PDFファイル名
	 */
	protected String pdfName = null;

    /**
     * ロゴ画像
     */
    protected ImageIcon logoImage = null;

    /**
     * 署名画像
     */
    protected ImageIcon signImage = null;




	/**
	 * コンストラクタ。
	 *
	 * @param title title
	 */
	public StatementOfAccountBook(String title) {
		this.setTitle(title);

	}

	/**
	 * @return condition 条件
	 */
	public StatementOfAccountCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 条件
	 */
	public void setCondition(StatementOfAccountCondition condition) {
		this.condition = condition;
	}

	/**
	 * 会社
	 *
	 * @return Company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * 会社
	 *
	 * @param company 会社
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return tcc チャーター
	 */
	public TcContract getTcc() {
		return tcc;
	}

	/**
	 * @param tcc チャーター
	 */
	public void setTcc(TcContract tcc) {
		this.tcc = tcc;
	}

	/**
	 * @return officecopy office copy有無。
	 */
	public boolean isOfficecopy() {
		return officecopy;
	}

	/**
	 * @param officecopy office copy有無。
	 */
	public void setOfficecopy(boolean officecopy) {
		this.officecopy = officecopy;
	}

	/**
	 * @return normalBook 帳票区分
	 */
	public boolean isNormalBook() {
		return normalBook;
	}

	/**
	 * @param normalBook 帳票区分
	 */
	public void setNormalBook(boolean normalBook) {
		this.normalBook = normalBook;
	}

	/**
	 * @return pdfName PDFファイル名
	 */
	public String getPdfName() {
		return pdfName;
	}

	/**
	 * @param pdfName PDFファイル名
	 */
	public void setPdfName(String pdfName) {
		this.pdfName = pdfName;
	}

	/**
	 * 指定のリストを追加する<br>
	 * 指定のページ数<br>
	 * 指定のページ数を超えた場合、改ページ処理を呼び出す
	 *
	 * @param detail The detail to set.
	 */
	public void addDetailsWhenNoSpaceThenNewPage(List<? extends LedgerSheetDetail> detail) {
		    // A non-positive maxRowCount turns paging off, so every detail is appended in order
		    // and no header is repeated.
		    if(maxRowCount<=0) {
		    		for(LedgerSheetDetail bean: detail) {
					addDetail(bean);
				}
		    		return;
		    }

			// 現ページの行数
			int pageCount = 0;


			for (LedgerSheetDetail d : detail) {

				// Every element must be a StatementOfAccountDetail with a non-null SOARowType, or
				// the casts and the switch throw.
				StatementOfAccountDetail dtl = (StatementOfAccountDetail) d;
				int count = 0;
				// headed marks rows that belong to a captioned group, so a break in mid-group must
				// reserve one more row for the caption.
				boolean headed = true;
				SOARowType rowType = (SOARowType) dtl.getRowType();
				switch (rowType) {
					case HIRE_DETAIL:
					case BBCHIRE_DETAIL:
					case SMFEE_DETAIL:

						// For example, a first hire detail with a nonzero debit or credit tax
						// counts 1 caption + 1 tax + 4 body = 6 rows.
						if(dtl.isFirstFlg()) {
							count = 1;
						}
					    //税
						if(!DecimalUtil.isNullOrZero(dtl.getDrTax())
								 || !DecimalUtil.isNullOrZero(dtl.getCrTax())) {
							count ++;
							}
						//本文
						count= count+4;
						break;
					case OFFHIRE_DETAIL:
						if(dtl.isFirstFlg()) {
							count = 1;
						}
					    //税
						if(!DecimalUtil.isNullOrZero(dtl.getDrTax())
								 || !DecimalUtil.isNullOrZero(dtl.getCrTax())) {
							count ++;
							}
						//本文
						if(this.isNormalBook()) {
							count= count+4;
						}else {
							count=count+8;
						}
						break;
					case HIRE_ADJ_DETAIL:
					case COMMISSION_DETAIL:
					case CVE_DETAIL:
					case BROKERAGE_DETAIL:
					case BUNKER_DETAIL:
					case OTHER_DETAIL:
						//見出し
						if(dtl.isFirstFlg()) {
							count = 1;
						}
					    //税
						if(!DecimalUtil.isNullOrZero(dtl.getDrTax())
								 || !DecimalUtil.isNullOrZero(dtl.getCrTax())) {
							count ++;
							}
						//本文
						count++;
						break;

					// The grand total always takes 3 rows and has no caption.
					case GRAND_TOTAL:
						count=3;
						headed = false;

						break;

					default:
						count=1;
						headed = false;
						break;

				}
				pageCount = pageCount+count;
				// The check on an empty last sheet stops a break before anything is printed, so an
				// oversized detail stays on the current page. Example: maxRowCount 60, 58 rows
				// used, a non-first hire detail of 4 gives 62, so a header is added.
				if ( this.getLastSheet().getRowCount() != 0 && pageCount > maxRowCount) { // 超えた場合、改ページ
						addHeader(this.getLastSheet().getHeader());
						// In that example the new page starts at 4 + 1 = 5, and setting firstFlg
						// makes the detail print its caption again on the new page.
						pageCount = (headed && !dtl.isFirstFlg()) ? count + 1 : count;
						dtl.setFirstFlg(true);
				}

				addDetail(dtl);
			}
	}

    /**
     * @return logoImage
     */
    public ImageIcon getLogoImage() {
        return logoImage;
    }

    /**
     * @param logoIcon 設定する logoImage
     */
    public void setLogoImage(ImageIcon logoIcon) {
        this.logoImage = logoIcon;
    }

    /**
     * @return signImage
     */
    public ImageIcon getSignImage() {
        return signImage;
    }

    /**
     * @param signIcon 設定する signImage
     */
    public void setSignImage(ImageIcon signIcon) {
        this.signImage = signIcon;
    }



}
