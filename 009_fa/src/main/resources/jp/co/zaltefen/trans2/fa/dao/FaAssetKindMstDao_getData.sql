SELECT
	kind.*
FROM
	FA_ASSKIND_MST kind
WHERE
	(/*condition.kaiCode*/'' IS NULL OR kind.KAI_CODE = /*condition.kaiCode*/'')
	AND (/*condition.codeFront*/'' IS NULL OR kind.ASSETKIND_CODE LIKE /*condition.codeFront*/'')
	AND (/*condition.codeFrom*/'' IS NULL OR kind.ASSETKIND_CODE >= /*condition.codeFrom*/'')
	AND (/*condition.codeTo*/'' IS NULL OR kind.ASSETKIND_CODE <= /*condition.codeTo*/'')
	AND (/*condition.namesLike*/'' IS NULL OR kind.ASSETKIND_NAME LIKE /*condition.namesLike*/'')
	AND (/*condition.namekLike*/'' IS NULL OR kind.ASSETKIND_NAME_K LIKE /*condition.namekLike*/'')
	AND (/*condition.termBasisDate*/null IS NULL OR (kind.STR_DATE <= /*condition.termBasisDate*/null AND kind.END_DATE >= /*condition.termBasisDate*/null))
ORDER BY
	kind.KAI_CODE, kind.ASSETKIND_CODE
