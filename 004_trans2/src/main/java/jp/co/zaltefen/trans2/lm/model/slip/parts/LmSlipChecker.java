/*
 * Merges the header and detail checkers' errors into one message list, with header messages first
 * and then detail messages. Each detail message gets a sub-message of word CLM0292 plus the
 * SWK_SEI_NO of its detail row when the error carries that row.
 */
package jp.co.zaltefen.trans2.lm.model.slip.parts;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.parts.SlipChecker;
import jp.co.zaltefen.trans2.model.slip.parts.SlipDetailError;
import jp.co.zaltefen.trans2.model.slip.parts.SlipHeaderError;

/**
 * 借入伝票チェック
 * 
 */
public class LmSlipChecker extends SlipChecker {

	@Override
	public List<Message> getMessages() {

		List<SlipHeaderError> hdrList = hchecker.getErrorList();
		List<SlipDetailError> dtlList = dchecker.getErrorList();

		List<Message> list = new ArrayList<Message>(hdrList.size() + dtlList.size());

		// ヘッダ
		for (SlipHeaderError err : hdrList) {
			Message msg = convertHeader(err);
			list.add(msg);
		}

		// 明細
		for (SlipDetailError err : dtlList) {
			Message msg = convertDetail(err);

			SWK_DTL dtl = err.getDetail();
			// Errors without a detail row keep the message from convertDetail unchanged.
			if (dtl != null) {
				// 明細行番号を追記
				msg.setSubMessageID(getWord("CLM0292") + ":" + dtl.getSWK_SEI_NO());
			}

			list.add(msg);
		}

		return list;
	}

}
