/*
 * Builds onboarding event names by joining the prefix onboarding with a suffix. Boolean answers
 * are encoded as the strings yes or no rather than true or false.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class OnboardingTaxNumberAnswerEvent : AnalyticsEvent {
    constructor() : super("onboarding_proof_of_id_security_info_opened", null)
    constructor(answer: Boolean) : super(
        "onboarding" + "_tax_number_2_answer",
        ComposeUtils.toBundle("answer" to (if (answer) "yes" else "no"))
    )

    /**
     * The question number is turned into a string, so question 2 with answer false gives
     * question="2" and answer="no".
     */
    constructor(question: Int, answer: Boolean) : super(
        "onboarding" + "_prop_test_question",
        ComposeUtils.toBundle(
            "question" to question.toString(),
            "answer" to (if (answer) "yes" else "no")
        )
    )

    /**
     * The name comes from the argument and no parameters are sent, so an argument abc yields
     * onboarding_abc.
     */
    constructor(documentType: String) : super("onboarding" + "_" + documentType, null)
}
