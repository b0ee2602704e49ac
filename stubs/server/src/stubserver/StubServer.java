// Stand-in for the company server (stubs/server): not the company's server. It keeps records in
// memory, seeded from stubs/server/seed.json, and answers the app's paths by their verb.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers in the envelope util/JsonUtil reads: state "true"/"false" (also State and Result as
 * booleans), data and dataObject, errcode/errmsg/Message on failure; an object answer also carries
 * the record's fields at the top level, a list answer TotalCount, PageIndex and TotalQty (the sum of Qty).
 * <p>
 * A path's resource is the folders before its last part (slashes dropped, case ignored, so
 * "wh/receipt" and "whreceipt" are one), its verb the last part; a .ashx path's verb is its action
 * or cmd parameter. Records seeded under a whole path ("wh/receipt/queryPageDetailRebox") serve
 * that path alone. Parameters are the query string, form or multipart fields and a JSON body.
 * <ul>
 * <li>get..., query..., search..., find..., read..., check..., rpt... and ...Search/...List read:
 * records whose fields equal the parameters (a parameter the record lacks is ignored; a name may
 * drop a trailing "s" or "Str"; a comma list matches any of its items; Keyword matches any field).
 * query..., ...List... and ...Page... answer a page of the list (pageIndex, pagesize), others the
 * first record or state false.</li>
 * <li>Del... (DelX, not DeliveryX) and ...Delete...: remove the records matched by the identifier
 * parameters (names ending in ID, No or Code) and answer them; ...Delete removes from the table of
 * the path it names, if any.</li>
 * <li>Add..., New..., Gen..., Create...: store the parameters (or each item of a JSON array) as a
 * new record with a new ID, and NameID / NameNo for the noun of the verb (AddShipping: ShippingID)
 * or of the path's last folder (recall/delivery/Add: DeliveryID, DeliveryNo; newBoxNo and
 * newBoxNo3: BoxNo), and answer it; newBoxNo... with a RefNo issues Qty boxes (see below).</li>
 * <li>Update..., Save..., Confirm..., Finish..., Complete..., Push..., ReCheck...: merge the
 * parameters into the records matched by the identifier parameters (a stored list, or a field
 * that a parameter would blank, stays), or store them as a new record when none matches.</li>
 * <li>recall/ScanInOutList: a part asked about (PickScanStatus 1 or 2) that is posted again with
 * checkMonth=false is taken in (PickScanStatus 0).</li>
 * <li>subawb/Add... without an Awbno issues a waybill: a new Awbno, the receiver's Totel, ToMobile, Toaddress,
 * FDest, Provinces and ToGuestNameShort, where the post has none, from the address record whose AddresseeID is
 * its ToGuestID (Phone for both phones, Address, FDest, Provinces, CompanyShort), and its rows are its pieces: one a piece of
 * Pcs, Seqno 1, 2, ... and Barcode Awbno + 001, 002, ..., each with the waybill's fields.</li>
 * <li>A record that Add..., New..., Gen... or Create... issues under a new number, the one its verb names
 * (recall/NewBoxNo: BoxNo) or a waybill's Awbno (subawb/Add...), takes, where the post has none, now as the
 * number's date (its name less a trailing No, plus Date: BoxDate, AwbnoDate), CreateBy (the PersonnelName of the
 * user whose token made the request) and BusinessName (of the business record of its BusinessID); the boxes of
 * newBoxNo... with a RefNo and the pieces of the waybill carry them.</li>
 * <li>Any other verb (Scan..., Collect..., Move..., ...) does the same on the path's own table, so
 * "wh/receipt/ScanIn" keeps its scans apart from the receipts.</li>
 * <li>A new record also takes its id under its table's key ("keys": Shipping: ShippingID), and an
 * Add...By&lt;Name&gt;s with a posted list keeps the list as details&lt;Name&gt; (AddBatchByUids:
 * detailsUid), each item with that key, and their Qty as its own.</li>
 * <li>get&lt;Key&gt; with isNew=true issues a new record under that key when none matches
 * (cmscan/getSID: SID).</li>
 * <li>A one-record read that finds nothing in its path's own records looks up the resource's
 * records that hold all its identifiers (Shipping/getByShippingID finds what Shipping/AddForMove
 * stored).</li>
 * <li>A read's Barcode also finds the rows of the waybill whose number it is (Awbno).</li>
 * <li>A repeated parameter keeps its first non-empty value.</li>
 * <li>Scan... with ShippingID and Barcode scans a box onto a shipping: the box's BoxNo is its
 * Barcode, and Pcs answers the shipping's boxes.</li>
 * <li>subawb issues carry their business's print settings (Barcodetype, PrintSummary, Pcstype).</li>
 * <li>MergeBox issues a new box of BoxTypeCode with the fields of the first of BoxNos, the Qty and
 * details of all of them, which it replaces.</li>
 * <li>basedata AddOutArea (a new freight company) is also a record of "freightcompany", with Name,
 * CompanyName and Phone from company and tel, and a new Code.</li>
 * <li>Such a verb whose OrderNo names an order of the resource (a record under any of its paths
 * but the verb's own, or the one that a ...Cancel verb cancels) is also a scan on the order's
 * lines (the items of its lists, or records without lists): the line that holds the posted code
 * (Barcode, else for a Scan verb GoodsCode or ProductCode) and agrees with the other identifiers
 * posted non-empty (ContainerCode), or, when the OrderNo is all that is posted, every line, counts the quantity
 * (the parameter named like the count, or Qty; else 1, or the line's rest when no Barcode was
 * posted; negative with a delete flag or a ...Cancel verb) in the count that most of the verb's words name
 * besides Qty (ScanPick: QtyPick, ScanImportantBarcode2: ImportantScan2; else QtyScan), and the
 * order in its total of it (the field of that name, else the one that ends with its last word:
 * IMPORTNumScan). The answer is the line, its count being the order's total where the order
 * names that total otherwise.</li>
 * <li>Scan... with SID and Barcode on a count of the resource (a record with the SID whose
 * detailsUid lists its lines) counts a piece: a record that holds the Barcode and the Uid of one of
 * the lines joins the count's details, and 1 is counted on the line's QtyScan and the count's.
 * The answer is the piece (Uid, Awbno, Barcode) with the line's QtyScan and the count's as
 * QtyScanTotal. A Barcode of none of the lines answers state false, one already counted errcode
 * 30002; neither is counted.</li>
 * <li>newBoxNo... with a RefNo issues Qty boxes (at least one), empty (Qty 0), each its own BoxNo,
 * with Seqno numbered on from the highest of the RefNo's boxes, and answers them all.</li>
 * <li>subawb gen...Barcode (genAwbnoBarcode) and Add...Barcodes (AddBarcodes) with the Awbno of a stored
 * waybill make its rows its pieces as subawb/Add... does, Pcs of them (Pcs plus the posted pcs for Add...), and
 * answer them.</li>
 * <li>mergebox/save and mergebox/AddDetail: each label of barcodes joins the box BoxNo, or a new box (a new
 * BoxNo) when none is posted, as a record of its own with the fields of the label's record under
 * mergebox/CheckBarcode or subawb (waybill, receiver, address, Seqno), leaving any other box; the answer is all
 * the box's labels. A mergebox read whose barcode no record holds finds the labels of the box of that number.</li>
 * <li>New&lt;Noun&gt;By&lt;Name&gt; whose noun names a resource beside the path's last folder
 * (wms/receipt/NewOutOrderBySales: wms/outorder) issues a record of the parameters there under a new OrderNo, and
 * answers it.</li>
 * <li>An order-line scan whose verb names QtyScan and another count as well counts in the other
 * (ScanPrepare: QtyPrepare).</li>
 * <li>RePrint... reads. A one-record read that finds nothing else looks in what the resource's Scan...
 * verbs stored (FactoryScan/CheckDelBarcode and RePrint find the boxes of FactoryScan/Scan).</li>
 * <li>Del&lt;Name&gt; that matches no record takes the items its identifiers name (a comma list) out of
 * the &lt;Name&gt;s list of the resource's records (DelBarcode: a box's Barcodes), one off the record's Pcs
 * each; a record left with none is removed.</li>
 * <li>Input... (basedata IntputPcs) stores each post as an entry of its own with indate (the time) and
 * inuser (its userid).</li>
 * <li>...WithMain (SpecialLine/ScanBoxNoWithMain, Shipping/ScanForMoveWithMain): each box of the posted
 * Barcode list is stored as a scan of the verb without WithMain (so Pcs counts the shipping's boxes)
 * under BarcodeMain; the answer is the list of boxes under BarcodeMain, empty for a new main box.</li>
 * <li>A ScanIn without an OrderNo on a resource that holds stock (QtyStock: wh/inventory) adds its Qty
 * (negative for a delete) to the stock row of its ContainerCode and product (Barcode, GoodsCode or
 * ProductCode), a new row taking the product's record and its packing, and answers that row.</li>
 * <li>Hide_Complete=true leaves out of a read the lines whose count that the verb names (QtyPick) has
 * reached their Qty.</li>
 * <li>A new record of an "orders" table (wh/receipt, mall/inorder, wh/checkorder) is an order issued
 * under OrderNo, its table's key, with now as CreateDate and OrderDate and an empty details list.</li>
 * <li>Such a checkorder/Add... with ContainerCode issues the stock-take of that location: HouseCode from
 * the location's record (wh/housecontainer), Status 1 (open), and as its lines, under details,
 * Products and the one container of containers, each record of the module's inventory held there
 * (ProductCode, ProductName, Model, ...) with Qty its QtyStock (else Qty) and QtyScan 0.</li>
 * <li>AddDetail and AddOrUpdateDetail add the posted line to the details of the order that OrderNo
 * names (AddOrUpdate... replaces the line of the same Model), so getByOrderNo answers it.</li>
 * <li>A ...Detail... list read that finds nothing in its path's own records answers the details of
 * the resource's order that OrderNo names, those that agree with the parameters
 * (wms/checkorder/getListDetail of a new check order).</li>
 * <li>"shared" tables are one: a mall in-order is a WMS receipt, a WMS check order a warehouse one.</li>
 * <li>gen...Barcodes with qty answers a list of qty new barcodes of the posted SKU, each with the
 * fields of the SKU's record (findSkus), the posted ones and a Barcode of its own, and keeps them.</li>
 * <li>A delete flag is delete, deleteflag, delflag or Delete posted as "1" or "true"; with it, or
 * with a ...Cancel verb, a box scan takes the box off the shipping (Pcs answers the rest).</li>
 * <li>ReCheck... sets the scan counts (QtyScan, ...) of the order that OrderNo names and of its
 * lines (the items of its lists and the records of the resource's paths with that OrderNo, but for
 * what Scan..., Add..., Update... and such stored) to 0, and answers the order with its lines (as
 * its details when it holds none).</li>
 * <li>ConfirmAll... signs every line of the order in full (its sign count, QtySign or QtyConfirm,
 * becomes its Qty, the order's total too) and answers the order with its lines.</li>
 * <li>Finish... sets the Status of the records that hold every posted identifier to 2 (finished),
 * CompleteHandover their HandoverStatus to 1, ConfirmUndo their Status back to 0 (unconfirmed).</li>
 * <li>ReBox... adds qty to the count that the verb names (QtyReBox) of the line of order OrderNo with the
 * posted ProductCode (a record under the resource's paths, or an item of one's lists), and answers product (the
 * product's record in the module's product table: wh/product) and detail (the line).</li>
 * <li>Scan...FromBox (ScanPickFromBox) with BoxNo and Barcode counts Qty, once, on the count that the verb names
 * (QtyPick) of the row of box BoxNo (of the posted OrderNo) that holds the part (Barcode as its GoodsCode,
 * ProductCode or Barcode), besides the order's lines that such a scan counts, and answers that row. With
 * Validate_BoxNo true, a part that no row of the box holds is refused (state false, its message); nothing is
 * counted.</li>
 * </ul>
 * seed.json: "users" (PersonnelID, pwd and what Login answers), "records" by resource or path
 * (keys that name one table, such as "whoutorder" and "wh/outorder", share it),
 * "arrays" / "objects": paths whose answer is a list / one record against the rules above;
 * "bare": paths answered with the bare JSON array of the found records, without the envelope;
 * "keys": a table's key field by resource; "ids": paths answered with the found record's key alone;
 * "orders": tables of orders (key OrderNo); "shared": resources whose records are another's.
 * A read verb such as SearchX also reads the table that the path's verb X stores into.
 * Login checks userid/pwd and answers Token; a token the server never gave answers errcode 99999.
 */
public class StubServer implements HttpHandler {
    private static final Set<String> TRANSPORT = new HashSet<>(Arrays.asList(
            "token", "action", "cmd", "app_version", "client_os", "pageindex", "pagesize"));

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<JSONObject> users = new ArrayList<>();
    private final Map<String, List<JSONObject>> store = new HashMap<>();
    private final Set<String> arrays = new HashSet<>();
    private final Set<String> objects = new HashSet<>();
    private final Set<String> bare = new HashSet<>();
    private final Map<String, String> keys = new HashMap<>();
    private final Set<String> ids = new HashSet<>();
    private final Set<String> orders = new HashSet<>();
    private final Map<String, JSONObject> sessions = new HashMap<>();
    private final List<JSONObject> requests = new ArrayList<>();
    private int nextId = 1;

    public StubServer(Path seed, InetSocketAddress address) throws IOException {
        JSONObject s = JSON.parseObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        users.addAll(s.getJSONArray("users").toJavaList(JSONObject.class));
        JSONObject records = s.getJSONObject("records");
        for (String key : records.keySet()) {
            List<JSONObject> list = records.getJSONArray(key).toJavaList(JSONObject.class);
            for (JSONObject r : list) {
                Integer id = r.getInteger("ID");
                if (id != null && id >= nextId) nextId = id + 1;
            }
            List<JSONObject> table = store.computeIfAbsent(norm(key), k -> new ArrayList<>());
            for (JSONObject r : list) {
                if (r.get("ID") == null || table.stream().noneMatch(t -> r.get("ID").equals(t.get("ID")))) table.add(r);
            }
        }
        for (Object p : s.getJSONArray("arrays")) arrays.add(norm(p.toString()));
        for (Object p : s.getJSONArray("objects")) objects.add(norm(p.toString()));
        if (s.containsKey("bare")) for (Object p : s.getJSONArray("bare")) bare.add(norm(p.toString()));
        for (Map.Entry<String, Object> k : s.getJSONObject("keys").entrySet()) keys.put(norm(k.getKey()), k.getValue().toString());
        for (Object p : s.getJSONArray("ids")) ids.add(norm(p.toString()));
        if (s.containsKey("orders")) for (Object p : s.getJSONArray("orders")) orders.add(norm(p.toString()));
        for (String o : orders) keys.put(o, "OrderNo");
        if (s.containsKey("shared")) for (Map.Entry<String, Object> e : s.getJSONObject("shared").entrySet()) share(e.getKey(), e.getValue().toString());
        http = HttpServer.create(address, 0);
        http.createContext("/", this);
        http.setExecutor(executor);
    }

    /** Starts the server in-process on 127.0.0.1 (port 0: a free port) with stubs/server/seed.json. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(Paths.get("stubs/server/seed.json"),
                new InetSocketAddress("127.0.0.1", port));
        server.http.start();
        return server;
    }

    /** Runs the server as its own process: StubServer [port [seed file]], on all interfaces. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8803;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StubServer server = new StubServer(seed, new InetSocketAddress(port));
        server.http.start();
        System.out.println("Stand-in company server on port " + port + ", base URL http://<this host>:" + port + "/api/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The records stored under a resource or path ("wh/receipt"), live. */
    public synchronized List<JSONObject> records(String resource) {
        return store.computeIfAbsent(norm(resource), k -> new ArrayList<>());
    }

    /** Every request received, oldest first: path (resource/verb), params and the raw query string. */
    public synchronized List<JSONObject> requests() {
        return new ArrayList<>(requests);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JSONObject params = new JSONObject();
        List<JSONObject> items = null;
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        } else if (text.startsWith("{")) {
            params.putAll(JSON.parseObject(text));
        } else if (text.startsWith("[")) {
            items = JSON.parseArray(text, JSONObject.class);
        } else {
            parseForm(text, params);
        }
        List<String> parts = new ArrayList<>();
        for (String p : ex.getRequestURI().getRawPath().split("/")) {
            if (!p.isEmpty()) parts.add(URLDecoder.decode(p, "UTF-8"));
        }
        if (!parts.isEmpty() && parts.get(0).equalsIgnoreCase("api")) parts.remove(0);
        String verb = parts.isEmpty() ? "" : parts.remove(parts.size() - 1);
        String resource = String.join("", parts);
        String noun = parts.isEmpty() ? "" : parts.get(parts.size() - 1);
        if (verb.toLowerCase().endsWith(".ashx")) {
            resource = verb.substring(0, verb.length() - 5);
            verb = params.getString(params.containsKey("action") ? "action" : "cmd");
        }
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null) token = params.getString("token");
        String answer = answer(resource, noun, verb == null ? "" : verb, token, params, items, ex.getRequestURI().getRawQuery());
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized String answer(String resource, String noun, String verb, String token, JSONObject params,
                                       List<JSONObject> items, String query) {
        JSONObject logged = new JSONObject();
        logged.put("path", resource + "/" + verb);
        logged.put("params", params);
        logged.put("items", items);
        logged.put("query", query);
        requests.add(logged);
        String v = verb.toLowerCase();
        if (resource.isEmpty() && v.equals("login")) return login(params);
        if (token != null && !token.isEmpty() && !sessions.containsKey(token)) {
            return fail("99999", "登录超时，请重新登录");
        }
        if (norm(resource).equals("profile") && v.equals("switchcurrdept")) {
            JSONObject user = sessions.get(token);
            if (user == null) return fail("99999", "登录超时，请重新登录");
            for (Object d : user.getJSONArray("Depts")) {
                JSONObject dept = (JSONObject) d;
                if (dept.getString("DepartmentID").equals(params.getString("currDept"))) {
                    user.put("CurrDepartmentID", dept.getString("DepartmentID"));
                    user.put("CurrDepartmentName", dept.getString("DepartmentName"));
                    user.put("CurrCity", dept.getString("City"));
                    return ok(user, null, null);
                }
            }
            return fail("404", "部门不存在");
        }
        String path = norm(resource + verb);
        String named = norm(resource + verb.replaceAll("^(?i:del(ete)?)(?=[A-Z_])|(?i:delete)$", ""));
        boolean read = v.matches("(get|query|quert|search|find|read|check|rpt|reprint).*|.*(search|list)");
        boolean delete = verb.matches("(?i:del)(?i:ete)?([A-Z_].*)?") || v.contains("delete");
        boolean changes = v.matches("(add|new|gen|create|update|save|confirm|finish|complete|push|recheck).*");
        String stored = norm(resource + verb.replaceAll("(?i)^(get|query|search|find|read)", ""));
        String reboxed = v.startsWith("rebox") ? rebox(resource, noun, verb, params) : null;
        if (reboxed != null) return reboxed;
        boolean fromBox = v.matches("scan\\w*frombox");
        JSONObject boxRow = fromBox ? boxRow(resource, verb, params) : null;
        if (fromBox && boxRow == null && field(params, "Barcode") != null
                && "true".equalsIgnoreCase(String.valueOf(params.get(field(params, "Validate_BoxNo"))))) {
            return fail("404", "箱" + params.get(field(params, "BoxNo")) + "内没有零件：" + params.get(field(params, "Barcode")));
        }
        String boxCount = boxRow == null ? null : scannedField(boxRow, verb);
        int boxBefore = boxRow == null ? 0 : boxRow.getIntValue(boxCount);
        String line = read || delete || changes ? null : scanLine(resource, verb, params);
        if (boxRow != null) {
            if (boxRow.getIntValue(boxCount) == boxBefore) boxRow.put(boxCount, boxBefore + intParam(params, "Qty", 1));
            line = ok(boxRow, null, null);
        }
        if (v.endsWith("withmain")) return mainBoxes(resource, verb, params);
        if (line == null && v.equals("scanin") && field(params, "OrderNo") == null) line = stockIn(resource, params);
        String added = v.matches("add(orupdate)?detail") ? addDetail(resource, v, params) : null;
        if (added != null) return added;
        if (v.matches("gen\\w*barcodes") && field(params, "qty") != null) return genBarcodes(resource, params);
        List<JSONObject> table = store.containsKey(path) ? store.get(path) : store.containsKey(named)
                ? store.get(named) : read && store.containsKey(stored) ? store.get(stored)
                : records(read || delete || changes ? resource : resource + verb);
        if (path.equals("recallscaninoutlist")) takeInAsked(table, params);
        String counted = v.startsWith("scan") ? countPiece(resource, params) : null;
        if (counted != null) return counted;
        JSONObject beside = changes ? newBeside(resource, noun, verb, params) : null;
        boolean list = arrays.contains(path) || !objects.contains(path)
                && (items != null || read && v.matches("query.*|.*(list|page).*"));
        List<JSONObject> found = new ArrayList<>();
        if (delete) {
            found = match(table, params, true);
            table.removeAll(found);
            if (found.isEmpty()) found = delItems(resource, verb, params);
        } else if (read) {
            found = match(table, params, false);
            if (found.isEmpty() && !list && table != records(resource)) found = lookup(records(resource), params);
            if (found.isEmpty() && norm(resource).equals("mergebox")) found = box(params.getString(field(params, "barcode")));
            if (found.isEmpty() && !list) found = lookup(scans(resource), params);
            if (found.isEmpty() && list && v.contains("detail") && table != records(resource)) found = orderDetails(records(resource), params);
            hideComplete(found, verb, params);
            if (found.isEmpty() && "true".equals(params.getString("isNew")) && v.startsWith("get")) {
                found.add(issue(table, params, verb.substring(3)));
            }
        } else if (beside != null) {
            found.add(beside);
        } else if (norm(resource).equals("subawb") && v.matches("gen\\w*barcode|add\\w*barcodes")) {
            found = morePieces(params, v.startsWith("add"));
            if (found.isEmpty()) return fail("404", "未找到数据");
        } else if (norm(resource).equals("mergebox") && v.matches("save|adddetail")) {
            found = boxLabels(params);
        } else if (v.matches("int?put.*")) {
            found.add(inputEntry(table, params));
        } else if (v.equals("mergebox")) {
            JSONObject box = mergeBox(records(resource), params);
            if (box == null) return fail("404", "未找到数据");
            found.add(box);
        } else {
            for (JSONObject item : items != null ? items : Arrays.asList(new JSONObject())) {
                JSONObject values = posted(params);
                values.putAll(item);
                List<JSONObject> matched = v.matches("(add|new|gen|create).*") && !v.contains("update")
                        ? new ArrayList<>() : match(table, values, true);
                for (JSONObject r : matched) {
                    for (String k : values.keySet()) {
                        Object value = values.get(k);
                        if (r.get(k) == null || !(r.get(k) instanceof List || "".equals(value)) || value instanceof List) {
                            r.put(k, value);
                        }
                    }
                }
                if (matched.isEmpty()) {
                    if (!values.containsKey("ID")) values.put("ID", nextId++);
                    String key = keys.get(norm(resource));
                    if (key != null && (values.get(key) == null || "".equals(values.get(key)))) {
                        values.put(key, key.charAt(0) + values.getString("ID"));
                    }
                    detailsBy(verb, values, key);
                    if (orders.contains(norm(resource))) newOrder(values);
                    if (orders.contains(norm(resource)) && noun.equalsIgnoreCase("checkorder") && v.startsWith("add")) checkOrder(resource, noun, values);
                    String name = verb.replaceAll("(?i)^(add|new|gen|create|save|update)|\\d+$", "");
                    name = name.isEmpty() ? noun : name;
                    if (!name.isEmpty()) {
                        name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                        if (name.endsWith("No")) {
                            values.putIfAbsent(name, name.substring(0, 1) + values.get("ID"));
                            if (v.matches("(add|new|gen|create).*")) issued(values, name, token);
                        } else {
                            values.putIfAbsent(name + "ID", values.get("ID"));
                            values.putIfAbsent(name + "No", name.substring(0, 1) + values.get("ID"));
                        }
                    }
                    table.add(values);
                    matched.add(values);
                    if (norm(resource).equals("subawb") && v.startsWith("add") && field(values, "Awbno") == null) {
                        String awbno = "A" + values.get("ID");
                        values.put("Awbno", awbno);
                        values.put("Barcode", awbno);
                        issued(values, "Awbno", token);
                        printSettings(values);
                        receiver(values);
                        List<JSONObject> pieces = pieces(table, awbno, values.getIntValue(field(values, "Pcs")));
                        matched.clear();
                        matched.addAll(pieces);
                    }
                }
                if (v.startsWith("scan")) boxScan(table, matched, values, deletes(params) || v.endsWith("cancel"));
                if (v.startsWith("newboxno")) issueBoxes(table, matched, values);
                if (v.equals("addoutarea")) freightCompany(values);
                found.addAll(matched);
            }
        }
        String whole = v.startsWith("recheck") ? recount(resource, params)
                : v.startsWith("confirmall") ? signAll(resource, params) : null;
        if (whole != null) return whole;
        if (v.startsWith("finish") || v.equals("completehandover") || v.equals("confirmundo")) setStatus(v, params, found);
        if (ids.contains(path) && !found.isEmpty()) return ok(found.get(0).get(keys.get(norm(resource))), null, null);
        if (line != null) return line;
        if (bare.contains(path)) return JSON.toJSONString(found, SerializerFeature.DisableCircularReferenceDetect);
        if (list) {
            int index = intParam(params, "pageindex", 1);
            int size = intParam(params, "pagesize", Math.max(found.size(), 1));
            int from = Math.min(found.size(), Math.max(index - 1, 0) * size);
            return ok(new JSONArray(new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)))),
                    found.size(), index);
        }
        if (found.isEmpty()) return fail("404", "未找到数据");
        return ok(found.get(0), null, null);
    }

    /** Records that hold every identifier parameter (…ID, …No, …Code) with its value. */
    private static List<JSONObject> lookup(List<JSONObject> table, JSONObject params) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : match(table, params, true)) {
            boolean all = true;
            for (String k : params.keySet()) {
                if (k.toLowerCase().matches(".*(id|no|code)") && !params.getString(k).isEmpty() && field(r, k) == null) all = false;
            }
            if (all) out.add(r);
        }
        return out;
    }

    /** get<Key> with isNew=true: a new record of the parameters with a new id under the key. */
    private JSONObject issue(List<JSONObject> table, JSONObject params, String key) {
        JSONObject record = posted(params);
        record.remove(field(record, "isNew"));
        record.put("ID", nextId++);
        record.put(key, key.charAt(0) + record.getString("ID"));
        table.add(record);
        return record;
    }

    /** Add...By<Name>s with a posted list: the list is the record's details<Name>, each item with the record's key. */
    private static void detailsBy(String verb, JSONObject record, String key) {
        Matcher by = Pattern.compile("By([A-Z]\\w*)s$").matcher(verb);
        if (!by.find() || !(record.get("list") instanceof List)) return;
        JSONArray details = new JSONArray();
        int qty = 0;
        for (Object o : (List<?>) record.get("list")) {
            JSONObject item = JSON.parseObject(JSON.toJSONString(o));
            if (key != null) item.put(key, record.get(key));
            qty += item.getIntValue("Qty");
            details.add(item);
        }
        record.put("details" + by.group(1), details);
        record.putIfAbsent("Qty", qty);
    }

    /** The records of alias are those of resource, one table under both names. */
    private void share(String alias, String resource) {
        List<JSONObject> table = records(resource);
        table.addAll(records(alias));
        store.put(norm(alias), table);
    }

    /** A new order keeps its lines as details (empty at first) and takes now as its CreateDate and OrderDate. */
    private static void newOrder(JSONObject order) {
        if (field(order, "details") == null) order.put("details", new JSONArray());
        for (String k : Arrays.asList("CreateDate", "OrderDate")) if (field(order, k) == null) order.put(k, now());
    }

    /**
     * A new check order of ContainerCode: the house of the location's record, Status 1, and as its
     * lines (details, Products) the stock held there in the module's inventory, Qty the stock.
     */
    private void checkOrder(String resource, String noun, JSONObject order) {
        String module = resource.substring(0, resource.length() - noun.length()), code = order.getString("ContainerCode");
        for (JSONObject c : records(module + "housecontainer")) {
            if (String.valueOf(code).equalsIgnoreCase(c.getString("ContainerCode"))) order.put("HouseCode", c.get("HouseCode"));
        }
        JSONArray lines = new JSONArray();
        int qty = 0;
        for (JSONObject s : records(module + "inventory")) {
            if (!String.valueOf(code).equalsIgnoreCase(s.getString("ContainerCode"))) continue;
            JSONObject line = new JSONObject();
            for (String k : Arrays.asList("ProductCode", "GoodsCode", "SKU", "ProductName", "Model", "Batch", "BoxType", "Unit", "QtyInUint")) {
                if (s.containsKey(k)) line.put(k, s.get(k));
            }
            int stock = s.getIntValue(s.containsKey("QtyStock") ? "QtyStock" : "Qty");
            line.put("OrderNo", order.get("OrderNo"));
            line.put("ContainerCode", code);
            line.put("Qty", stock);
            line.put("QtyScan", 0);
            lines.add(line);
            qty += stock;
        }
        JSONObject container = new JSONObject();
        container.put("ContainerCode", code);
        container.put("Qty", qty);
        container.put("QtyScan", 0);
        order.put("Status", 1);
        order.put("Qty", qty);
        order.put("QtyScan", 0);
        order.put("details", lines);
        order.put("Products", lines);
        order.put("containers", new JSONArray(Collections.singletonList(container)));
    }

    /** The details of the orders that OrderNo names which agree with the other parameters. */
    private static List<JSONObject> orderDetails(List<JSONObject> orders, JSONObject params) {
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject order : orders) {
            String name = field(order, "details");
            if (name == null || !(order.get(name) instanceof List) || !String.valueOf(order.get("OrderNo")).equals(params.getString("OrderNo"))) continue;
            for (Object item : (List<?>) order.get(name)) if (item instanceof JSONObject) lines.add((JSONObject) item);
        }
        return match(lines, params, false);
    }

    /**
     * AddDetail / AddOrUpdateDetail: the posted line joins the lines of the order that OrderNo
     * names (AddOrUpdate... replaces the line of its Model) and is answered; null when no order has it.
     */
    @SuppressWarnings("unchecked")
    private String addDetail(String resource, String verb, JSONObject params) {
        String no = field(params, "OrderNo"), modelKey = field(params, "Model");
        for (JSONObject order : records(resource)) {
            if (no == null || field(order, "OrderNo") == null || !params.getString(no).equals(order.getString(field(order, "OrderNo")))) continue;
            String name = field(order, "details");
            if (name == null || !(order.get(name) instanceof List)) order.put(name = "details", new JSONArray());
            List<Object> lines = (List<Object>) order.get(name);
            JSONObject line = posted(params);
            line.put("ID", nextId++);
            if (verb.contains("update") && modelKey != null) {
                lines.removeIf(l -> l instanceof JSONObject && field((JSONObject) l, "Model") != null
                        && params.getString(modelKey).equals(((JSONObject) l).getString(field((JSONObject) l, "Model"))));
            }
            lines.add(line);
            return ok(line, null, null);
        }
        return null;
    }

    /**
     * gen...Barcodes: qty new barcodes of the posted SKU, each with the fields of the SKU's record (a
     * ...sku(s) table of the resource), the posted ones and its own Barcode, kept in the resource's table.
     */
    private String genBarcodes(String resource, JSONObject params) {
        JSONObject sku = new JSONObject();
        for (Map.Entry<String, List<JSONObject>> t : store.entrySet()) {
            if (!t.getKey().startsWith(norm(resource)) || !t.getKey().matches(".*skus?")) continue;
            for (JSONObject r : t.getValue()) if (sku.isEmpty() && String.valueOf(r.get("SKU")).equals(params.getString("SKU"))) sku = r;
        }
        JSONArray out = new JSONArray();
        for (int i = 0; i < intParam(params, "qty", 1); i++) {
            JSONObject barcode = JSON.parseObject(sku.toJSONString());
            JSONObject extra = posted(params);
            extra.remove(field(extra, "qty"));
            barcode.putAll(extra);
            barcode.put("ID", nextId++);
            barcode.put("Barcode", params.getString("SKU") + "-" + barcode.get("ID"));
            records(resource).add(barcode);
            out.add(barcode);
        }
        return ok(out, out.size(), 1);
    }

    /**
     * A box scanned onto a shipping (with a delete flag or a ...Cancel verb, off it): its BoxNo is
     * the scanned Barcode, Pcs the shipping's boxes.
     */
    private static void boxScan(List<JSONObject> table, List<JSONObject> scanned, JSONObject values, boolean delete) {
        String shipping = values.getString("ShippingID"), barcode = values.getString("Barcode");
        if (shipping == null || shipping.isEmpty() || barcode == null || barcode.isEmpty()) return;
        if (delete) table.removeAll(scanned);
        int boxes = 0;
        for (JSONObject r : table) if (shipping.equals(r.getString("ShippingID"))) boxes++;
        for (JSONObject r : scanned) {
            r.putIfAbsent("BoxNo", barcode);
            r.put("Pcs", boxes);
        }
    }

    /**
     * A count scan (see the class comment): the piece of the count's line that holds the Barcode,
     * or null when the SID names no count of the resource.
     */
    private String countPiece(String resource, JSONObject params) {
        String sid = params.getString("SID"), code = params.getString("Barcode");
        JSONObject count = null;
        for (JSONObject r : records(resource)) {
            if (sid != null && sid.equals(r.getString("SID")) && r.get("detailsUid") instanceof List) count = r;
        }
        if (count == null || code == null) return null;
        if (!(count.get("details") instanceof List)) count.put("details", new JSONArray());
        List<?> details = (List<?>) count.get("details");
        for (Object d : details) {
            if (code.equals(((JSONObject) d).getString("Barcode"))) return fail("30002", "重复扫描：" + code);
        }
        for (Object o : (List<?>) count.get("detailsUid")) {
            JSONObject line = (JSONObject) o;
            for (List<JSONObject> table : store.values()) {
                for (JSONObject r : table) {
                    String barcode = field(r, "Barcode"), uid = field(r, "Uid");
                    if (barcode == null || uid == null || !code.equals(r.getString(barcode))
                            || !line.getString("Uid").equals(r.getString(uid))) continue;
                    JSONObject piece = new JSONObject();
                    piece.put("SID", sid);
                    piece.put("Uid", line.getString("Uid"));
                    piece.put("Awbno", field(r, "Awbno") == null ? null : r.get(field(r, "Awbno")));
                    piece.put("Barcode", code);
                    ((JSONArray) details).add(piece);
                    line.put("QtyScan", line.getIntValue("QtyScan") + 1);
                    count.put("QtyScan", count.getIntValue("QtyScan") + 1);
                    JSONObject answer = JSON.parseObject(piece.toJSONString());
                    answer.put("QtyScan", line.get("QtyScan"));
                    answer.put("QtyScanTotal", count.get("QtyScan"));
                    return ok(answer, null, null);
                }
            }
        }
        return fail("404", "条码不在本次清点的配载中：" + code);
    }

    /** newBoxNo... with a RefNo: Qty boxes, each its own BoxNo, Seqno numbered on from the RefNo's boxes. */
    private void issueBoxes(List<JSONObject> table, List<JSONObject> issued, JSONObject values) {
        String refNo = values.getString("RefNo");
        if (refNo == null || refNo.isEmpty() || issued.size() != 1) return;
        JSONObject first = issued.get(0);
        int seqno = 0, qty = values.getIntValue("Qty");
        for (JSONObject r : table) {
            if (r != first && refNo.equals(r.getString("RefNo"))) seqno = Math.max(seqno, r.getIntValue("Seqno"));
        }
        first.put("Qty", 0);
        first.put("Seqno", ++seqno);
        for (int n = 1; n < qty; n++) {
            JSONObject box = JSON.parseObject(first.toJSONString());
            box.put("ID", nextId++);
            box.put("BoxNo", "B" + box.get("ID"));
            box.put("Seqno", ++seqno);
            table.add(box);
            issued.add(box);
        }
    }

    /**
     * A record issued under a new number takes, where it has none, now as the number's date (BoxNo: BoxDate,
     * Awbno: AwbnoDate), CreateBy (the name of the token's user) and the BusinessName of its BusinessID.
     */
    private void issued(JSONObject record, String number, String token) {
        JSONObject user = token == null ? null : sessions.get(token), business = new JSONObject();
        business.put("BusinessID", record.get("BusinessID"));
        Map<String, Object> filled = new HashMap<>();
        filled.put(number.replaceAll("No$", "") + "Date", now());
        if (user != null) filled.put("CreateBy", user.get("PersonnelName"));
        for (JSONObject b : match(records("business"), business, true)) filled.put("BusinessName", b.get("BusinessName"));
        for (Map.Entry<String, Object> f : filled.entrySet()) {
            String k = field(record, f.getKey());
            if (k == null || record.get(k) == null || "".equals(record.get(k))) record.put(k == null ? f.getKey() : k, f.getValue());
        }
    }

    /** A waybill takes its business's print settings. */
    private void printSettings(JSONObject waybill) {
        JSONObject business = new JSONObject();
        business.put("BusinessID", waybill.get("BusinessID"));
        for (JSONObject b : match(records("business"), business, true)) {
            for (String k : Arrays.asList("Barcodetype", "PrintSummary", "Pcstype")) {
                if (b.containsKey(k)) waybill.put(k, b.get(k));
            }
        }
    }

    /**
     * New&lt;Noun&gt;By&lt;Name&gt; (wms/receipt/NewOutOrderBySales) issues a record of the parameters under a new
     * OrderNo in the resource that the noun names beside the path's last folder (wms/outorder); null when the verb is
     * no such verb or the noun is the path's own.
     */
    private JSONObject newBeside(String resource, String noun, String verb, JSONObject params) {
        Matcher m = Pattern.compile("^(?i:new)([A-Z]\\w*?)By[A-Z]\\w*$").matcher(verb);
        if (!m.find() || noun.isEmpty() || m.group(1).equalsIgnoreCase(noun)) return null;
        JSONObject record = posted(params);
        record.put("ID", nextId++);
        record.put("OrderNo", m.group(1).charAt(0) + record.getString("ID"));
        records(resource.substring(0, resource.length() - noun.length()) + m.group(1)).add(record);
        return record;
    }

    /** A waybill takes its receiver's details from the address record of its ToGuestID, where the post has none. */
    private void receiver(JSONObject waybill) {
        JSONObject addressee = new JSONObject();
        addressee.put("AddresseeID", waybill.get("ToGuestID"));
        String[][] fields = {{"Totel", "Phone"}, {"ToMobile", "Phone"}, {"Toaddress", "Address"}, {"FDest", "FDest"}, {"Provinces", "Provinces"},
                {"ToGuestNameShort", "CompanyShort"}};
        for (JSONObject address : match(records("address"), addressee, true)) {
            for (String[] f : fields) {
                if (address.get(f[1]) != null && (waybill.get(f[0]) == null || "".equals(waybill.get(f[0])))) waybill.put(f[0], address.get(f[1]));
            }
        }
    }

    /**
     * The rows of waybill awbno in the table become its pieces: Seqno 1..pcs, Barcode awbno + 001, 002, ..., each
     * with the waybill's fields and pcs as its Pcs; a piece that stands already stays. With pcs below 1 the rows stay.
     */
    private List<JSONObject> pieces(List<JSONObject> table, String awbno, int pcs) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : table) if (field(r, "Awbno") != null && awbno.equals(r.getString(field(r, "Awbno")))) rows.add(r);
        if (pcs < 1 || rows.isEmpty()) return rows;
        List<JSONObject> pieces = new ArrayList<>();
        for (int i = 1; i <= pcs; i++) {
            String barcode = awbno + String.format("%03d", i);
            JSONObject piece = rows.stream().filter(r -> barcode.equals(r.getString("Barcode"))).findFirst().orElse(null);
            if (piece == null) {
                piece = JSON.parseObject(rows.get(0).toJSONString());
                piece.put("ID", nextId++);
                piece.put("Barcode", barcode);
            }
            piece.put("Seqno", i);
            piece.put(field(piece, "Pcs") == null ? "Pcs" : field(piece, "Pcs"), pcs);
            pieces.add(piece);
        }
        table.removeAll(rows);
        table.addAll(pieces);
        return pieces;
    }

    /** subawb gen...Barcode / Add...Barcodes: the pieces of the stored waybill Awbno, with pcs more for Add. */
    private List<JSONObject> morePieces(JSONObject params, boolean add) {
        String awbno = String.valueOf(params.get(field(params, "Awbno")));
        List<String> tables = new ArrayList<>(store.keySet());
        tables.remove("subawb");
        tables.add(0, "subawb");
        for (String name : tables) {
            List<JSONObject> rows = name.startsWith("subawb") ? pieces(store.get(name), awbno, 0) : new ArrayList<>();
            if (rows.isEmpty()) continue;
            int pcs = rows.get(0).getIntValue(field(rows.get(0), "Pcs")) + (add ? intParam(params, "pcs", 1) : 0);
            return pieces(store.get(name), awbno, pcs);
        }
        return new ArrayList<>();
    }

    /**
     * mergebox/save and AddDetail: each label of barcodes joins the box BoxNo (a new box when none is posted), as a
     * record of its own with the fields of the label's record under mergebox/CheckBarcode or subawb; a label leaves
     * any other box. The answer is the box's labels.
     */
    private List<JSONObject> boxLabels(JSONObject params) {
        List<JSONObject> boxes = records("mergebox");
        String boxNo = field(params, "BoxNo") == null ? "" : params.getString(field(params, "BoxNo"));
        if (boxNo.isEmpty()) boxNo = "MB" + nextId++;
        for (String barcode : String.valueOf(params.get(field(params, "barcodes"))).split(",")) {
            String no = boxNo;
            if (barcode.isEmpty() || boxes.stream().anyMatch(r -> barcode.equals(r.getString("Barcode")) && no.equals(r.getString("BoxNo")))) continue;
            boxes.removeIf(r -> barcode.equals(r.getString("Barcode")));
            JSONObject label = new JSONObject();
            for (String source : Arrays.asList("mergebox/CheckBarcode", "subawb")) {
                for (JSONObject r : records(source)) if (label.isEmpty() && barcode.equals(r.getString("Barcode"))) label.putAll(r);
            }
            label.put("ID", nextId++);
            label.put("Barcode", barcode);
            label.put("BoxNo", boxNo);
            boxes.add(label);
        }
        return box(boxNo);
    }

    /** The labels of box boxNo. */
    private List<JSONObject> box(String boxNo) {
        List<JSONObject> labels = new ArrayList<>();
        for (JSONObject r : records("mergebox")) if (r.getString("BoxNo") != null && r.getString("BoxNo").equals(boxNo)) labels.add(r);
        return labels;
    }

    /** The boxes of BoxNos merged into a new box of BoxTypeCode, which takes their place. */
    private JSONObject mergeBox(List<JSONObject> boxes, JSONObject params) {
        JSONObject box = new JSONObject();
        JSONArray details = new JSONArray();
        List<JSONObject> merged = new ArrayList<>();
        int qty = 0;
        for (String no : String.valueOf(params.get("BoxNos")).split(",")) {
            for (JSONObject b : boxes) {
                if (!no.equals(b.getString("BoxNo")) || merged.contains(b)) continue;
                if (merged.isEmpty()) box.putAll(b);
                merged.add(b);
                qty += b.getIntValue("Qty");
                if (b.get("details") instanceof List) details.addAll((List<?>) b.get("details"));
            }
        }
        if (merged.isEmpty()) return null;
        boxes.removeAll(merged);
        box.put("ID", nextId++);
        box.put("BoxNo", "B" + box.get("ID"));
        box.put("BoxTypeCode", params.get("BoxTypeCode"));
        box.put("Qty", qty);
        box.put("details", details);
        boxes.add(box);
        return box;
    }

    /** A freight company added as basedata's out-area is one of the freight-company list. */
    private void freightCompany(JSONObject company) {
        company.put("Name", company.get("company"));
        company.put("CompanyName", company.get("company"));
        company.put("Phone", company.get("tel"));
        company.put("Code", "F" + company.get("ID"));
        company.put("CompanyNumber", company.get("Code"));
        records("freightcompany").add(company);
    }

    /**
     * recall/ScanInOutList: a part that was asked about (PickScanStatus 1: not on the list, 2: of
     * another month) and is posted again with checkMonth=false, the screen's 是（保存）, is taken in:
     * PickScanStatus 0.
     */
    private void takeInAsked(List<JSONObject> table, JSONObject params) {
        JSONObject last = null;
        for (int i = requests.size() - 2; i >= 0 && last == null; i--) {
            if (requests.get(i).getString("path").equals("recall/ScanInOutList")) last = requests.get(i).getJSONObject("params");
        }
        if (last == null || !"false".equals(params.getString("checkMonth"))
                || !String.valueOf(params.getString("Barcode")).equals(last.getString("Barcode"))) return;
        for (JSONObject r : match(table, params, false)) {
            if (String.valueOf(r.get("PickScanStatus")).matches("[12]")) r.put("PickScanStatus", "0");
        }
    }

    /**
     * A scan on a stored order's lines (see the class comment), or null when the parameters name
     * no line of a stored order.
     */
    private String scanLine(String resource, String verb, JSONObject params) {
        String orderKey = field(params, "OrderNo"), codeKey = codeField(params, verb);
        String code = codeKey == null ? "" : params.getString(codeKey);
        if (orderKey == null || params.getString(orderKey).isEmpty() || codeKey == null && params.keySet().stream()
                .anyMatch(k -> !k.equals(orderKey) && !TRANSPORT.contains(k.toLowerCase()))) return null;
        boolean delete = deletes(params) || verb.matches("(?i).*cancel");
        JSONObject answer = null;
        Map<String, Integer> added = null;
        List<JSONObject> orders = new ArrayList<>();
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Map.Entry<String, List<JSONObject>> t : store.entrySet()) {
            if (!t.getKey().startsWith(norm(resource)) || t.getKey().equals(norm(resource + verb))
                    || t.getKey().equals(norm(resource + verb.replaceAll("(?i)cancel$", "")))) continue;
            for (JSONObject order : t.getValue()) {
                String no = field(order, "OrderNo");
                if (no == null || !params.getString(orderKey).equals(order.getString(no)) || !seen.add(order)) continue;
                List<Object> lines = new ArrayList<>();
                for (Object v : order.values()) if (v instanceof List) lines.addAll((List<?>) v);
                if (!lines.isEmpty()) orders.add(order);
                else if (!code.isEmpty()) lines.add(order);
                Map<String, Integer> here = new HashMap<>();
                for (Object item : lines) {
                    if (!(item instanceof JSONObject) || item != order && !seen.add(item) || !agrees((JSONObject) item, params, code)) continue;
                    JSONObject line = (JSONObject) item;
                    String scanned = scannedField(line, verb);
                    String qtyKey = field(params, scanned) != null ? field(params, scanned) : field(params, "Qty");
                    int qty = qtyKey != null && params.getString(qtyKey).matches("\\d+") ? params.getIntValue(qtyKey)
                            : code.isEmpty() ? line.getIntValue("Qty") - line.getIntValue(scanned) : 1;
                    qty = delete ? -qty : qty;
                    line.put(scanned, line.getIntValue(scanned) + qty);
                    here.merge(scanned, qty, Integer::sum);
                    if (answer == null) answer = JSON.parseObject(line.toJSONString());
                    if (!code.isEmpty()) break;
                }
                if (added == null && !here.isEmpty()) added = here;
            }
        }
        if (answer == null) return null;
        for (int i = 0; i < orders.size(); i++) {
            for (Map.Entry<String, Integer> e : added.entrySet()) {
                String total = totalField(orders.get(i), e.getKey());
                if (total == null) continue;
                orders.get(i).put(total, orders.get(i).getIntValue(total) + e.getValue());
                if (i == 0) {
                    answer.putIfAbsent(total, orders.get(i).get(total));
                    if (!total.equals(e.getKey())) answer.put(e.getKey(), orders.get(i).get(total));
                }
            }
        }
        return ok(answer, null, null);
    }

    /**
     * ReBox...: qty onto the count that the verb names (QtyReBox) of each line of order OrderNo with the posted
     * ProductCode (records under the resource's paths, or items of their lists, but the verb's own); answers
     * product, the product's record of the module (wh/product), and detail, the line; null when no line has them.
     */
    private String rebox(String resource, String noun, String verb, JSONObject params) {
        String noKey = field(params, "OrderNo"), codeKey = field(params, "ProductCode");
        if (noKey == null || codeKey == null) return null;
        String no = params.getString(noKey), code = params.getString(codeKey);
        JSONObject detail = null;
        for (JSONObject line : rowsUnder(resource, verb)) {
            if (!no.equals(line.getString("OrderNo")) || !code.equals(line.getString("ProductCode"))) continue;
            String count = scannedField(line, verb);
            line.put(count, line.getIntValue(count) + intParam(params, "qty", 0));
            if (detail == null) detail = line;
        }
        if (detail == null) return null;
        JSONObject answer = new JSONObject();
        answer.put("product", records(resource.substring(0, resource.length() - noun.length()) + "product").stream()
                .filter(p -> holds(p, code)).findFirst().orElse(null));
        answer.put("detail", detail);
        return ok(answer, null, null);
    }

    /**
     * Scan...FromBox: the row of box BoxNo (a record under the resource's paths, or an item of their lists, but
     * the verb's own, of the posted OrderNo where it names one) that holds the posted Barcode as its GoodsCode,
     * ProductCode or Barcode; null when none does.
     */
    private JSONObject boxRow(String resource, String verb, JSONObject params) {
        String boxKey = field(params, "BoxNo"), codeKey = field(params, "Barcode"), noKey = field(params, "OrderNo");
        if (boxKey == null || codeKey == null || params.getString(boxKey).isEmpty()) return null;
        for (JSONObject row : rowsUnder(resource, verb)) {
            if (params.getString(boxKey).equalsIgnoreCase(row.getString("BoxNo")) && holds(row, params.getString(codeKey))
                    && (noKey == null || row.get("OrderNo") == null || params.getString(noKey).equals(row.getString("OrderNo")))) {
                return row;
            }
        }
        return null;
    }

    /** The records under the resource's paths but the verb's own, and the items of their lists, each once. */
    private List<JSONObject> rowsUnder(String resource, String verb) {
        List<JSONObject> rows = new ArrayList<>();
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Map.Entry<String, List<JSONObject>> t : store.entrySet()) {
            if (!t.getKey().startsWith(norm(resource)) || t.getKey().equals(norm(resource + verb))) continue;
            for (JSONObject r : t.getValue()) {
                List<JSONObject> lines = linesOf(r);
                lines.add(r);
                for (JSONObject line : lines) if (seen.add(line)) rows.add(line);
            }
        }
        return rows;
    }

    /** The posted code that names an order's line: Barcode, else, for a Scan verb, GoodsCode or ProductCode. */
    private static String codeField(JSONObject params, String verb) {
        List<String> names = words(verb).contains("scan") ? Arrays.asList("Barcode", "GoodsCode", "ProductCode") : Arrays.asList("Barcode");
        for (String name : names) {
            if (field(params, name) != null) return field(params, name);
        }
        return null;
    }

    /** A delete flag: delete, deleteflag, delflag or Delete posted as "1" or "true". */
    private static boolean deletes(JSONObject params) {
        return params.keySet().stream().anyMatch(k -> k.matches("(?i)delete|deleteflag|delflag")
                && String.valueOf(params.get(k)).matches("(?i)1|true"));
    }

    /**
     * The records that the posted OrderNo names under the resource's paths (an order with its lists,
     * or lines stored on their own), but for what a scan or change verb stored; or none.
     */
    private List<JSONObject> ordersNamed(String resource, JSONObject params) {
        String orderKey = field(params, "OrderNo");
        List<JSONObject> out = new ArrayList<>();
        if (orderKey == null || params.getString(orderKey).isEmpty()) return out;
        for (Map.Entry<String, List<JSONObject>> t : store.entrySet()) {
            String rest = t.getKey().startsWith(norm(resource)) ? t.getKey().substring(norm(resource).length()) : null;
            if (rest == null || rest.matches("(scan|add|new|gen|create|update|save|confirm|finish|complete|push|recheck|del).*")) continue;
            for (JSONObject r : t.getValue()) {
                String no = field(r, "OrderNo");
                if (no != null && params.getString(orderKey).equals(r.getString(no)) && out.stream().noneMatch(x -> x == r)) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** The order (the first record that holds a list) with the lines stored on their own as its details. */
    private static String orderWithLines(List<JSONObject> records) {
        JSONObject order = records.stream().filter(r -> r.values().stream().anyMatch(x -> x instanceof List))
                .findFirst().orElse(records.get(0));
        JSONObject answer = JSON.parseObject(JSON.toJSONString(order, SerializerFeature.DisableCircularReferenceDetect));
        if (field(answer, "details") == null) {
            JSONArray details = new JSONArray();
            for (JSONObject r : records) if (r != order) details.add(r);
            answer.put("details", details);
        }
        return ok(answer, null, null);
    }

    /** The items of a record's lists. */
    private static List<JSONObject> linesOf(JSONObject record) {
        List<JSONObject> lines = new ArrayList<>();
        for (Object v : record.values()) {
            if (v instanceof List) for (Object o : (List<?>) v) if (o instanceof JSONObject) lines.add((JSONObject) o);
        }
        return lines;
    }

    /** ReCheck...: the order's and its lines' scan counts (QtyScan, ...) back to 0; answers the order with its lines. */
    private String recount(String resource, JSONObject params) {
        List<JSONObject> records = ordersNamed(resource, params);
        if (records.isEmpty()) return null;
        for (JSONObject r : records) {
            List<JSONObject> all = linesOf(r);
            all.add(r);
            for (JSONObject x : all) {
                for (String k : x.keySet()) {
                    if (x.get(k) instanceof Number && words(k).contains("scan") && !words(k).contains("status")) x.put(k, 0);
                }
            }
        }
        return orderWithLines(records);
    }

    /** ConfirmAll...: every line signed in full (its sign count becomes its Qty), the order's total too; answers the order. */
    private String signAll(String resource, JSONObject params) {
        List<JSONObject> records = ordersNamed(resource, params);
        if (records.isEmpty()) return null;
        for (JSONObject r : records) {
            List<JSONObject> all = linesOf(r);
            int qty = 0;
            for (JSONObject x : all) {
                x.put(signField(x), x.getIntValue("Qty"));
                qty += x.getIntValue("Qty");
            }
            if (all.isEmpty() || r.containsKey(signField(r))) {
                r.put(signField(r), r.containsKey("Qty") ? r.getIntValue("Qty") : qty);
            }
        }
        return orderWithLines(records);
    }

    /** A record's sign count: the number whose name holds "sign" or "confirm" (QtyConfirm), else QtySign. */
    private static String signField(JSONObject record) {
        for (String k : record.keySet()) {
            if (record.get(k) instanceof Number && (words(k).contains("sign") || words(k).contains("confirm"))) return k;
        }
        return "QtySign";
    }

    /**
     * Finish... sets the record's Status to 2 (finished), CompleteHandover its HandoverStatus to 1,
     * ConfirmUndo its Status back to 0, on the records that hold every posted identifier.
     */
    private static void setStatus(String verb, JSONObject params, List<JSONObject> found) {
        for (JSONObject r : lookup(found, params)) {
            if (verb.equals("completehandover")) r.put("HandoverStatus", 1);
            else r.put(field(r, "Status") != null ? field(r, "Status") : "Status", verb.equals("confirmundo") ? 0 : 2);
        }
    }

    /** A line of a scan: it holds the scanned code (or none was scanned) and the scan's other identifiers. */
    private static boolean agrees(JSONObject line, JSONObject params, String code) {
        if (!code.isEmpty() && line.values().stream().noneMatch(v -> v instanceof String && code.equalsIgnoreCase((String) v))) {
            return false;
        }
        for (String k : params.keySet()) {
            String f = field(line, k), wanted = params.getString(k);
            if (f != null && k.toLowerCase().matches(".*(id|no|code)") && !wanted.isEmpty()
                    && !wanted.equalsIgnoreCase(line.getString(f))) return false;
        }
        return true;
    }

    /** The line's count that a verb adds to: the one named by most of the verb's words besides Qty, else QtyScan. */
    private static String scannedField(JSONObject line, String verb) {
        String scanned = "QtyScan";
        int best = 0;
        for (String k : line.keySet()) {
            List<String> w = words(k);
            w.remove("qty");
            if (line.get(k) instanceof Number && !w.isEmpty() && (w.size() > best || w.size() == best && scanned.equals("QtyScan"))
                    && words(verb).containsAll(w)) {
                scanned = k;
                best = w.size();
            }
        }
        return scanned;
    }

    /** The records that the resource's Scan... verbs stored (FactoryScan/Scan for FactoryScan's reads). */
    private List<JSONObject> scans(String resource) {
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> t : store.entrySet()) {
            if (t.getKey().startsWith(norm(resource) + "scan")) out.addAll(t.getValue());
        }
        return out;
    }

    /**
     * Del&lt;Name&gt; that matches no record: the items that its identifiers name (a comma list) leave the
     * &lt;Name&gt;s list of the resource's records that hold them, each taking one off the record's Pcs; a
     * record left with no item is removed. Answers the records changed.
     */
    private List<JSONObject> delItems(String resource, String verb, JSONObject params) {
        List<JSONObject> out = new ArrayList<>();
        String name = verb.replaceAll("^(?i:del(ete)?)", "") + "s";
        Set<String> items = new HashSet<>();
        for (String k : params.keySet()) {
            if (k.toLowerCase().matches(".*(id|no|code)")) items.addAll(Arrays.asList(params.getString(k).split(",")));
        }
        for (Map.Entry<String, List<JSONObject>> t : store.entrySet()) {
            if (!t.getKey().startsWith(norm(resource))) continue;
            for (JSONObject r : new ArrayList<>(t.getValue())) {
                String listKey = r.keySet().stream().filter(name::equalsIgnoreCase).findFirst().orElse(null);
                if (listKey == null) continue;
                List<String> kept = new ArrayList<>(Arrays.asList(r.getString(listKey).split(",")));
                int before = kept.size();
                kept.removeAll(items);
                if (kept.size() == before) continue;
                r.put(listKey, String.join(",", kept));
                String pcs = field(r, "Pcs");
                if (pcs != null) r.put(pcs, r.getIntValue(pcs) - (before - kept.size()));
                if (kept.isEmpty()) t.getValue().remove(r);
                out.add(r);
            }
        }
        return out;
    }

    /** Input... (basedata IntputPcs): each post is an entry of its own, with indate (now) and inuser (its userid). */
    private JSONObject inputEntry(List<JSONObject> table, JSONObject params) {
        JSONObject entry = posted(params);
        entry.put("ID", nextId++);
        entry.put("indate", now());
        if (field(entry, "userid") != null) entry.putIfAbsent("inuser", entry.get(field(entry, "userid")));
        table.add(entry);
        return entry;
    }

    /**
     * ...WithMain (SpecialLine/ScanBoxNoWithMain): each box of the posted Barcode list is a scan of the verb
     * without WithMain, stored under BarcodeMain, with Pcs the shipping's boxes; answers the boxes stored
     * under BarcodeMain (none for a new main box).
     */
    private String mainBoxes(String resource, String verb, JSONObject params) {
        List<JSONObject> table = records(resource + verb.substring(0, verb.length() - "WithMain".length()));
        String main = String.valueOf(params.get(field(params, "BarcodeMain")));
        for (String box : String.valueOf(params.getString(field(params, "Barcode"))).split(",")) {
            if (box.isEmpty() || box.equals("null")) continue;
            JSONObject r = posted(params);
            r.put("ID", nextId++);
            r.put("Barcode", box);
            r.put("BoxNo", box);
            table.add(r);
            boxScan(table, Collections.singletonList(r), r, false);
        }
        JSONArray boxes = new JSONArray();
        for (JSONObject r : table) if (main.equals(String.valueOf(r.get(field(r, "BarcodeMain"))))) boxes.add(r);
        return ok(boxes, boxes.size(), 1);
    }

    /**
     * A ScanIn without an order on a resource that holds stock (QtyStock, wh/inventory): its Qty (negative
     * for a delete) goes onto the stock row of its ContainerCode and product, a new row taking the product's
     * record (its packing); answers that row.
     */
    private String stockIn(String resource, JSONObject params) {
        List<JSONObject> stock = records(resource);
        String code = params.getString("Barcode"), container = params.getString("ContainerCode"), qty = params.getString("Qty");
        if (code == null || container == null || qty == null || !qty.matches("-?\\d+")
                || stock.stream().noneMatch(r -> r.containsKey("QtyStock"))) return null;
        JSONObject row = null;
        for (JSONObject r : stock) {
            if (container.equalsIgnoreCase(r.getString("ContainerCode")) && holds(r, code)) row = r;
        }
        if (row == null) {
            row = new JSONObject();
            row.put("ID", nextId++);
            row.put("ContainerCode", container);
            row.put("Barcode", code);
            row.put("BusinessID", params.get("BusinessID"));
            row.put("QtyStock", 0);
            stock.add(row);
        }
        for (Map.Entry<String, List<JSONObject>> t : store.entrySet()) {
            if (!t.getKey().contains("product")) continue;
            for (JSONObject product : t.getValue()) {
                if (!holds(product, code)) continue;
                for (String k : product.keySet()) if (!k.equals("ID")) row.putIfAbsent(k, product.get(k));
            }
        }
        row.put("QtyStock", row.getIntValue("QtyStock") + Integer.parseInt(qty));
        return ok(row, null, null);
    }

    /** A record of the product whose Barcode, GoodsCode or ProductCode the code is. */
    private static boolean holds(JSONObject record, String code) {
        for (String k : Arrays.asList("Barcode", "GoodsCode", "ProductCode")) if (code.equalsIgnoreCase(record.getString(k))) return true;
        return false;
    }

    /** Hide_Complete true: the lines whose count that the verb names (QtyPick) has reached their Qty leave a read. */
    private static void hideComplete(List<JSONObject> found, String verb, JSONObject params) {
        String hide = params.keySet().stream().filter(k -> k.matches("(?i)hide_?complete")).findFirst().orElse(null);
        if (hide == null || !"true".equalsIgnoreCase(params.getString(hide))) return;
        found.removeIf(r -> {
            String count = scannedField(r, verb);
            return r.get(count) instanceof Number && r.getIntValue("Qty") > 0 && r.getIntValue(count) >= r.getIntValue("Qty");
        });
    }

    /** The order's total of a line's count: the field of that name, else the one that ends with its last word. */
    private static String totalField(JSONObject order, String scanned) {
        if (order.get(scanned) instanceof Number) return scanned;
        List<String> w = words(scanned);
        String last = w.get(w.size() - 1);
        for (String k : order.keySet()) {
            if (order.get(k) instanceof Number && words(k).size() > 1 && words(k).get(words(k).size() - 1).equals(last)) return k;
        }
        return null;
    }

    /** A name's words in lower case: "ImportantScan2" is important, scan, 2. */
    private static List<String> words(String name) {
        List<String> out = new ArrayList<>();
        for (String w : name.split("(?<=[a-z])(?=[A-Z])|(?<=[A-Za-z])(?=\\d)|(?<=[A-Z])(?=[A-Z][a-z])")) out.add(w.toLowerCase());
        return out;
    }

    private String login(JSONObject params) {
        for (JSONObject user : users) {
            if (user.getString("PersonnelID").equals(params.getString("userid"))
                    && user.getString("pwd").equals(params.getString("pwd"))) {
                JSONObject data = JSON.parseObject(user.toJSONString());
                data.remove("pwd");
                String token = UUID.randomUUID().toString();
                sessions.put(token, data);
                JSONObject env = JSON.parseObject(ok(data, null, null));
                env.put("Token", token);
                return JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect);
            }
        }
        return fail("1001", "用户名或密码错误");
    }

    private static String ok(Object data, Integer total, Integer pageIndex) {
        JSONObject env = new JSONObject(true);
        env.put("state", "true");
        env.put("State", true);
        env.put("Result", true);
        env.put("data", data);
        env.put("dataObject", data);
        if (total != null) {
            env.put("TotalCount", total);
            env.put("PageIndex", pageIndex);
            int qty = 0;
            for (Object o : (JSONArray) data) qty += ((JSONObject) o).getIntValue("Qty");
            env.put("TotalQty", qty);
        } else if (data instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) data).entrySet()) env.putIfAbsent(e.getKey(), e.getValue());
        }
        return JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static String fail(String code, String message) {
        JSONObject env = new JSONObject(true);
        env.put("state", "false");
        env.put("State", false);
        env.put("Result", false);
        env.put("errcode", code);
        env.put("errmsg", message);
        env.put("Message", message);
        return env.toJSONString();
    }

    /**
     * Records whose fields agree with the parameters. With identifiers only, just the parameters
     * named like keys (…ID, …No, …Code) count, and at least one of them must be in the record. A
     * parameter is never compared with a stored list.
     */
    private static List<JSONObject> match(List<JSONObject> table, JSONObject params, boolean identifiers) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : table) {
            boolean keyed = false, agrees = true;
            for (Map.Entry<String, Object> e : params.entrySet()) {
                Object value = e.getValue();
                String wanted = value == null ? "" : value.toString().trim();
                if (value instanceof Map || value instanceof List || wanted.isEmpty()
                        || !(value instanceof String) && (wanted.equals("0") || wanted.equals("false"))) {
                    continue;
                }
                if (!identifiers && e.getKey().equalsIgnoreCase("barcode") && field(r, "Awbno") != null
                        && wanted.equals(String.valueOf(r.get(field(r, "Awbno"))))) {
                    continue;
                }
                if (e.getKey().equalsIgnoreCase("keyword")) {
                    if (!identifiers && !r.values().toString().contains(wanted)) agrees = false;
                    continue;
                }
                String field = field(r, e.getKey());
                if (field == null || r.get(field) instanceof List
                        || identifiers && !field.toLowerCase().matches(".*(id|no|code)")) continue;
                keyed = true;
                String have = String.valueOf(r.get(field));
                if (!(wanted.contains(",") ? Arrays.asList(wanted.split(",")).contains(have) : wanted.equals(have))) {
                    agrees = false;
                }
            }
            if (agrees && (keyed || !identifiers)) out.add(r);
        }
        return out;
    }

    /** The record's field for a parameter name, ignoring case, a plural "s" or a "Str" ending. */
    private static String field(JSONObject record, String name) {
        for (String k : record.keySet()) {
            String n = name.toLowerCase(), key = k.toLowerCase();
            if (n.equals(key) || n.equals(key + "s") || n.equals(key + "str")) return k;
        }
        return null;
    }

    /** The parameters that make a record: all but the transport ones (token, pageindex, ...). */
    private static JSONObject posted(JSONObject params) {
        JSONObject record = new JSONObject();
        for (String k : params.keySet()) if (!TRANSPORT.contains(k.toLowerCase())) record.put(k, params.get(k));
        return record;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int intParam(JSONObject params, String name, int otherwise) {
        for (String k : params.keySet()) {
            if (k.equalsIgnoreCase(name) && params.getString(k).matches("\\d+")) return params.getIntValue(k);
        }
        return otherwise;
    }

    private static String norm(String path) {
        return path.toLowerCase().replace(".ashx", "").replace("/", "");
    }

    private static void parseForm(String raw, JSONObject params) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq > 0 ? URLDecoder.decode(pair.substring(0, eq), "UTF-8") : null;
            if (name != null && (params.get(name) == null || "".equals(params.get(name)))) {
                params.put(name, URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Text fields keep their value; a file field keeps its file name. */
    private static void parseMultipart(byte[] body, String boundary, JSONObject params) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.contains("name=\"")) continue;
            String head = part.substring(0, split);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            String value = head.contains("filename=\"")
                    ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1")
                    : new String(part.substring(split + 4).replaceAll("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1),
                    StandardCharsets.UTF_8);
            params.put(name, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
