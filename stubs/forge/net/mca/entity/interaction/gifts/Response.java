// Stand-in for MCA's gift Response.
package forge.net.mca.entity.interaction.gifts;

public enum Response {
    FAIL("gift.fail"), GOOD("gift.good"), PERFECT("gift.perfect");

    private final String defaultDialogue;

    Response(String defaultDialogue) { this.defaultDialogue = defaultDialogue; }
    public String getDefaultDialogue() { return defaultDialogue; }
}
