SELECT
	bk.*
FROM
	FA_ASSKIND_BOOK_MST bk
WHERE
	bk.KAI_CODE = /*kaiCode*/''
	AND bk.ASSETKIND_CODE = /*assetKindCode*/''
ORDER BY
	bk.BOOK_NO
