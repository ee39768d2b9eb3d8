/*
 * Drives the irew_scheme form through a HostConsole with text commands (new, set, click, f7,
 * close, do) and checks what gets printed and what ends up in the condition entry's cells.
 * Standard output is redirected into a buffer for each test, because the form view prints its
 * messages, tips and shown forms there. Every test starts after one new command, so row 0 is there
 * to work on. Each call of run returns only the output of its own commands, and cell and
 * shownParams read the model and the last shown form straight from the view.
 */
package kd.imc.irew.formplugin.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.TreeMap;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.host.HostConsole;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SchemeFormConditionPluginTest {
    /**
     * Kept so that restore can put the real standard output back after each test; without it,
     * later output would still go into this test's buffer.
     */
    private final PrintStream stdout = System.out;
    /**
     * Collects everything printed during a test; this text is what the assertions read.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private HostConsole host;

    @Before
    public void open() throws Exception {
        // Encoded as UTF-8 to match the decoding in run; with any other charset the Chinese
        // messages would not compare equal.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        host = new HostConsole("irew_scheme");
        host.execute("new");
    }

    @After
    public void restore() {
        System.setOut(stdout);
    }

    /**
     * Clears the buffer first, so the returned text holds only what these commands printed, not
     * output from open or from earlier runs.
     */
    private String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            host.execute(line);
        }
        return out.toString("UTF-8");
    }

    /**
     * Reads row 0 of the field's entry straight from the model, so no events fire.
     */
    private Object cell(String key) {
        return host.getView().getModel().getValue(key, 0);
    }

    /**
     * Copies the custom params into a TreeMap, so toString lists keys in sorted order and the
     * expected string does not depend on hash order.
     */
    private Map<String, Object> shownParams() {
        return new TreeMap<>(host.getView().getShownForm().getCustomParams());
    }

    @Test
    public void openingHooksTheClicksAndTheOperatorF7() throws Exception {
        // With no field chosen yet, a click on the key cell still opens the field chooser form.
        assertTrue(run("click condition_key 0").startsWith("form: irew_choose_field"));
        assertTrue(run("click condition_val 0").contains("message: 该行字段为空或不存在于元数据中"));
        assertTrue(run("f7 condition 0").contains("message: 请先选择该行实体字段"));
    }

    @Test
    public void choosingAFieldSetsTheKeyAndClearsTheRow() throws Exception {
        // The operator and the value are filled in first, so the test can see that choosing a
        // field clears them.
        run("set condition 0 =", "set condition_val 0 A", "click condition_key 0");
        FormShowParameter form = host.getView().getShownForm();
        assertEquals(ShowType.Modal, form.getOpenStyle().getShowType());
        String tree = (String) form.getCustomParams().get("treenodes");
        // The tree holds both the primary key and fields of the items entry, so the chooser is
        // built with primary keys and with entries expanded.
        assertTrue(tree.contains("\"rim_invoice.id\"") && tree.contains("\"rim_invoice.items.goodsname\""));
        // The returned path is stored without its entity prefix: rim_invoice.items.goodsname
        // becomes items.goodsname.
        run("close \"rim_invoice.items.goodsname\"");
        assertEquals("items.goodsname", cell("condition_key"));
        assertNull(cell("condition"));
        // Cleared value cells hold one space, not an empty string or null, while the operator goes
        // back to null.
        assertEquals(" ", cell("condition_val"));
        assertEquals(" ", cell("condition_val_hide"));
        // For a base data field the path ends in .id, and that suffix is dropped too:
        // rim_invoice.supplier.id gives supplier.
        run("click condition_key 0", "close \"rim_invoice.supplier.id\"");
        assertEquals("supplier", cell("condition_key"));
    }

    @Test
    public void operatorsNeedAFieldFirst() throws Exception {
        // Besides the message, the same F7 still runs and ends by printing the filter number = *.
        assertTrue(run("f7 condition 0").endsWith("filters: [number = *]\n"));
    }

    @Test
    public void operatorsFollowTheFieldKind() throws Exception {
        String text = "[=, !=, like, in, not in, is null, is not null]";
        // supplier and an unknown key both fall back to the text list; issuedate gets the date
        // list, items.amount the decimal list and invoicetype the combo list.
        String[][] cases = {{"supplier", text}, {"unknown", text},
                {"issuedate", "[=, !=, >, >=, <, <=, is null, is not null]"},
                {"items.amount", "[=, !=, >, >=, <, <=, in, not in, is null, is not null]"},
                {"invoicetype", "[=, !=, in, not in, is null, is not null]"}};
        for (String[] c : cases) {
            run("set condition_key 0 " + c[0]);
            assertTrue(c[0], run("f7 condition 0").startsWith("filters: [number in " + c[1] + "]"));
        }
    }

    @Test
    public void aNewOperatorResetsTheValue() throws Exception {
        // A new operator blanks both value cells, so a value chosen for one operator never stays
        // under another.
        run("set condition_val 0 A", "set condition_val_hide 0 a", "set condition 0 like");
        assertEquals(" ", cell("condition_val"));
        assertEquals(" ", cell("condition_val_hide"));
    }

    @Test
    public void aValueIsEnteredInTheInputForm() throws Exception {
        run("set condition_key 0 items.goodsname", "set condition 0 =", "click condition_val 0");
        assertEquals(ShowType.Modal, host.getView().getShownForm().getOpenStyle().getShowType());
        // Keys print in sorted order, as shownParams returns them; = gives multiSelect false.
        assertEquals("{condition==, fieldId=goodsname, fieldName=货物名称, fieldType=TextProp, multiSelect=false}",
                shownParams().toString());
    }

    @Test
    public void theValueFormFollowsFieldAndOperator() throws Exception {
        run("set condition_key 0 invoicetype");
        // A combo field with no operator yet prints nothing on a value click: no form and no
        // message.
        assertEquals("", run("click condition_val 0"));
        // in turns multiSelect on and passes the field's combo items to the input form.
        run("set condition 0 in", "click condition_val 0");
        assertEquals("ComboProp", shownParams().get("fieldType"));
        assertEquals(Boolean.TRUE, shownParams().get("multiSelect"));
        assertTrue(shownParams().get("comboItems").toString().contains("增值税专用发票"));
        // is null needs no value, so a message comes instead of a form.
        assertTrue(run("set condition 0 is null", "click condition_val 0").contains("message: 条件为空或不为空无需填写值"));
        run("set condition_key 0 supplier");
        // A base data field opens the list of its base entity; not in gives a multi-select list
        // and = a single-select one.
        assertEquals("form: list bd_supplier multiSelect=true\n", run("set condition 0 not in", "click condition_val 0"));
        assertEquals("form: list bd_supplier multiSelect=false\n", run("set condition 0 =", "click condition_val 0"));
    }

    @Test
    public void theChosenValueComesBack() throws Exception {
        // The input form hands back name and value as JSON: the name goes to condition_val and the
        // value to condition_val_hide.
        run("set condition_key 0 invoiceno", "set condition 0 =", "click condition_val 0", "close {\"name\":\"A\",\"value\":\"a\"}");
        assertEquals("A", cell("condition_val"));
        assertEquals("a", cell("condition_val_hide"));
    }

    @Test
    public void answersThatLeaveTheRowAndOtherAnswers() throws Exception {
        run("set condition_key 0 invoiceno", "set condition 0 =");
        // An empty object, the text null in both parts, and a null return all leave the value
        // blank, as one space.
        for (String nothing : new String[] {"{}", "{\"name\":\"null\",\"value\":\"null\"}", "null"}) {
            run("click condition_val 0", "close " + nothing);
            assertEquals(nothing, " ", cell("condition_val"));
        }
        // When the returned name is 自定义, the cell shows the value x1 instead of that name.
        run("click condition_val 0", "close {\"name\":\"自定义\",\"value\":\"x1\"}");
        assertEquals("x1", cell("condition_val"));
        // A list of chosen rows keeps its selection order: names [B, A] and ids [2, 1], not sorted
        // by id.
        run("set condition_key 0 supplier", "set condition 0 in", "click condition_val 0",
                "close [{\"id\":2,\"name\":\"B\"},{\"id\":1,\"name\":\"A\"}]");
        assertEquals("[B, A]", cell("condition_val"));
        assertEquals("[2, 1]", cell("condition_val_hide"));
    }

    @Test
    public void saveNeedsAValueForTheOperator() throws Exception {
        // Row index 1 has = but no value, so save is cancelled; the tip counts rows from 1, so
        // index 1 shows as 第2行.
        run("new", "set condition 1 =");
        assertEquals("tip: 查询条件分录第2行，条件是等于时，值不能为空。\nsave: cancelled\n", run("do save"));
    }

    @Test
    public void rowsWithoutOperatorOrValueNeededPass() throws Exception {
        // Row 0 has no operator and row 1 is null; neither needs a value.
        run("new", "new", "set condition 1 is null", "set condition 2 =");
        // Submit finishes although row 2 has = and no value.
        assertEquals("submit: done\n", run("do submit"));
        // Save passes once row 2 has a value.
        assertEquals("save: done\n", run("set condition_val 2 x", "do save"));
    }
}
