/*
 * Checks the mapper against files in a temporary folder created for each test. It covers an asset
 * document written to its export path and read back equal, and a round trip for every document
 * kind. It also checks the JSON shape of endpoint keys, nulls and empty sets, that unknown fields
 * are tolerated and bad values rejected, that file errors name the path, and that documents
 * compare by value. fullAssetDocument and documents supply the inputs. Each test writes with
 * writeValue, then checks the result with readValue, readTree or equals.
 */
package com.belbeno.document.export;

import com.belbeno.document.asset.AssessmentResult;
import com.belbeno.document.asset.Assessments;
import com.belbeno.document.asset.Asset;
import com.belbeno.document.asset.AssetDocument;
import com.belbeno.document.asset.Address;
import com.belbeno.document.asset.Attribute;
import com.belbeno.document.asset.CredentialAssessment;
import com.belbeno.document.asset.Database;
import com.belbeno.document.asset.Endpoint;
import com.belbeno.document.asset.EndpointDetails;
import com.belbeno.document.asset.File;
import com.belbeno.document.asset.Group;
import com.belbeno.document.asset.Host;
import com.belbeno.document.asset.Hostname;
import com.belbeno.document.asset.OperatingSystem;
import com.belbeno.document.asset.OsFingerprints;
import com.belbeno.document.asset.PrimaryAddress;
import com.belbeno.document.asset.Service;
import com.belbeno.document.asset.Software;
import com.belbeno.document.asset.UniqueId;
import com.belbeno.document.asset.User;
import com.belbeno.document.asset.WebApp;
import com.belbeno.document.asset.WebPage;
import com.belbeno.document.assetgroup.AssetGroupDocument;
import com.belbeno.document.export.paths.PathResolver;
import com.belbeno.document.scan.ScanDocument;
import com.belbeno.document.site.BlackoutSchedule;
import com.belbeno.document.site.ScanSchedule;
import com.belbeno.document.site.Site;
import com.belbeno.document.site.SiteDocument;
import com.belbeno.document.tag.TagAttribute;
import com.belbeno.document.tag.TagDocument;
import com.belbeno.document.user.Role;
import com.fasterxml.jackson.databind.JsonNode;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NexposeDomainObjectMapperTest {

    /**
     * One shared key, used in both the endpoints map and the endpoint vulnerabilities map.
     * Endpoint compares by value, so the keys read back still equal it.
     */
    private static final Endpoint SSH = new Endpoint().withProtocol(Endpoint.Protocol.TCP).withPort(22L);

    /**
     * JUnit creates a new test instance for each test method by default, so each test gets its own
     * mapper.
     */
    private final NexposeDomainObjectMapper mapper = new NexposeDomainObjectMapper();

    /**
     * JUnit injects a fresh empty folder for each test and deletes it afterwards.
     */
    @TempDir
    Path dir;

    /**
     * Fills each asset field listed here so that a round trip exercises all of them. Set.of builds
     * immutable sets and throws on a repeated element, so every set holds distinct values.
     */
    static AssetDocument fullAssetDocument() {
        EndpointDetails details = new EndpointDetails()
                .withServiceName("http")
                .withConfigurations(Set.of(new Attribute().withName("tls").withValue("1.3")))
                .withServices(Set.of(new Service().withName("nginx")))
                .withWebApps(Set.of(new WebApp().withVirtualHost("www").withWebPages(Set.of(new WebPage().withPath("/index.html")))));
        Asset asset = new Asset()
                .withAlternateAddresses(Set.of(new Address().withIp("192.0.2.2")))
                .withPrimaryAddress((PrimaryAddress) new PrimaryAddress().withIp("192.0.2.1"))
                .withHostnames(Set.of(new Hostname().withName("web01")))
                .withHost(new Host().withName("hypervisor"))
                .withOsFingerprints(new OsFingerprints().withBestFingerprint(new OperatingSystem().withName("Linux")))
                .withUniqueIds(Set.of(new UniqueId().withId("uuid-1")))
                .withAttributes(Set.of(new Attribute().withName("owner").withValue("ops")))
                .withUsers(Set.of(new User().withName("root")))
                .withGroups(Set.of(new Group().withName("wheel")))
                .withDatabases(Set.of(new Database().withName("pg")))
                .withFiles(Set.of(new File().withName("/etc/passwd")))
                .withSoftware(Set.of(new Software().withName("openssl")))
                .withEndpoints(Collections.singletonMap(SSH, details))
                .withCreationTime(1700000000000L);
        // The same result goes into the asset list and the endpoint list, so both lists must read
        // back equal to it.
        AssessmentResult result = new AssessmentResult().withCheckId("c1").withStatus(AssessmentResult.Status.VULNERABLE_EXPL);
        Assessments assessments = new Assessments()
                .withAssetVulnerabilities(List.of(result))
                .withEndpointVulnerabilities(Collections.singletonMap(SSH, List.of(result)))
                .withCredentialAssessments(Set.of(new CredentialAssessment().withPort(22L).withStatus("SUCCESS")));
        return new AssetDocument()
                .withAsset(asset)
                .withAssessments(assessments)
                .withSynopsis(new com.belbeno.document.asset.Synopsis().withPrimaryAddress(new Address().withIp("192.0.2.1")).withRiskScore(5.5));
    }

    /**
     * Holds one instance of each document kind. BlackoutSchedule needs a cast because withDuration
     * is inherited from ScanSchedule and returns that type.
     */
    static Stream<Object> documents() {
        return Stream.of(
                fullAssetDocument(),
                new AssetGroupDocument().withName("group").withDynamic(true).withAssetKeys(Set.of("a1")),
                new ScanDocument().withSiteKey("site").withRiskScore(1.5).withAssetKeys(Set.of("a1")),
                new SiteDocument()
                        .withSite(new Site().withName("site")
                                .withScanSchedules(Set.of(new ScanSchedule().withEnabled(true).withFrequency(7L)))
                                .withBlackoutSchedules(Set.of((BlackoutSchedule) new BlackoutSchedule().withDuration(7200L))))
                        .withSynopsis(new com.belbeno.document.site.Synopsis().withRiskScore(2.0))
                        .withAssetUuids(Set.of("u1")),
                new TagDocument().withName("tag").withTagType(TagDocument.TagType.OWNER)
                        .withTagAttributes(Set.of(new TagAttribute().withName("k").withValue("v"))),
                new Role().withRoleName(Role.RoleName.MANAGE_SITES));
    }

    @Test
    void exportsAnAssetDocumentToItsPathAndReadsItBack() throws Exception {
        PathResolver resolver = new PathResolver(dir);
        // Silo s1, type asset, id 12 and timestamp 34 resolve to asset/s1/12.34.json under dir, as
        // checked below.
        Path path = resolver.substitute(NexposeDomainPathSchemes.EXPORT_PATH_SCHEME, new NexposeDomainPathInfo("s1", "asset", 12L, 34L));
        // The mapper does not create folders, as fileErrorsNameThePath shows, so asset/s1 has to
        // be made before writing.
        Files.createDirectories(path.getParent());
        AssetDocument written = fullAssetDocument();

        mapper.writeValue(path, written);

        assertEquals(dir.resolve("asset/s1/12.34.json"), path);
        NexposeDomainPathInfo info = resolver.map(NexposeDomainPathSchemes.EXPORT_PATH_SCHEME, path);
        // Compares all four parts in one assertion, in the order the path info was built.
        assertEquals(List.of("s1", "asset", 12L, 34L), List.of(info.getSiloId(), info.getDocType(), info.getDocId(), info.getTimestamp()));
        // Equality here covers the whole nested document, including its sets and its
        // endpoint-keyed maps.
        assertEquals(written, mapper.readValue(path, AssetDocument.class));
    }

    @ParameterizedTest
    @MethodSource("documents")
    void eachDocumentKindRoundTrips(Object document) throws Exception {
        // Each parameter run gets its own dir, so reusing one file name does not mix runs.
        Path path = dir.resolve("doc.json");
        mapper.writeValue(path, document);
        // Reads with the runtime class, so each kind is read into its own type.
        assertEquals(document, mapper.readValue(path, document.getClass()));
    }

    @Test
    void writesEndpointKeysNullsAndEmptySetsAsTheFormatSays() throws Exception {
        Path path = dir.resolve("asset.json");
        // Only the endpoints map is set. host stays null and users is never set.
        mapper.writeValue(path, new AssetDocument().withAsset(new Asset().withEndpoints(Collections.singletonMap(SSH, new EndpointDetails()))));

        JsonNode asset = mapper.readTree(Files.readString(path)).get("asset");
        // The Endpoint key is written as protocol:port, here TCP:22.
        assertTrue(asset.get("endpoints").has("TCP:22"));
        // A null host is left out of the JSON rather than written as null.
        assertFalse(asset.has("host"));
        // A users set that was never set still appears in the output, as an empty array.
        assertTrue(asset.get("users").isArray() && asset.get("users").isEmpty());
        // Reading parses TCP:22 back into an Endpoint equal to SSH.
        assertEquals(Set.of(SSH), mapper.readValue(path, AssetDocument.class).getAsset().getEndpoints().keySet());
    }

    @Test
    void readingIgnoresUnknownFieldsAndFailsOnBadValues() throws Exception {
        Path path = dir.resolve("in.json");
        // An unknown field is skipped instead of failing the read.
        Files.writeString(path, "{\"name\":\"g\",\"noSuchField\":1}");
        assertEquals("g", mapper.readValue(path, AssetGroupDocument.class).getName());

        // Status is matched exactly, so lowercase fails. The failure comes out as the mapper's own
        // exception type.
        Files.writeString(path, "{\"assessments\":{\"assetVulnerabilities\":[{\"status\":\"vulnerable_expl\"}]}}");
        assertThrows(NexposeDomainIOException.class, () -> mapper.readValue(path, AssetDocument.class));

        // A key without the colon cannot be split into protocol and port, so the read fails.
        Files.writeString(path, "{\"asset\":{\"endpoints\":{\"TCP22\":{}}}}");
        assertThrows(NexposeDomainIOException.class, () -> mapper.readValue(path, AssetDocument.class));
    }

    @Test
    void fileErrorsNameThePath() {
        Path missing = dir.resolve("missing.json");
        // Writing needs the parent folder. None of no/such exists here, so the write fails.
        Path inMissingFolder = dir.resolve("no/such/folder.json");

        NexposeDomainIOException read = assertThrows(NexposeDomainIOException.class, () -> mapper.readValue(missing, Role.class));
        NexposeDomainIOException write = assertThrows(NexposeDomainIOException.class, () -> mapper.writeValue(inMissingFolder, new Role()));

        // Both messages contain the full path, so each failure says which file was involved.
        assertTrue(read.getMessage().contains(missing.toString()));
        assertTrue(write.getMessage().contains(inMissingFolder.toString()));
    }

    @Test
    void documentsEqualByValueAndSetsCollapseRepeats() throws Exception {
        AssetDocument first = fullAssetDocument();
        AssetDocument second = fullAssetDocument();
        assertEquals(first, second);
        // Equal documents must hash alike, which needs every nested hashCode to agree with its
        // equals.
        assertEquals(first.hashCode(), second.hashCode());

        // The getter hands back the live PrimaryAddress, so this changes the second document
        // itself.
        second.getAsset().getPrimaryAddress().setIp("192.0.2.99");
        assertNotEquals(first, second);

        Path path = dir.resolve("repeats.json");
        // The JSON array lists two hostnames with the same name.
        Files.writeString(path, "{\"asset\":{\"hostnames\":[{\"name\":\"a\"},{\"name\":\"a\"}]}}");
        // Read into a Set, the repeat collapses to one entry because Hostname equality is by name.
        // Set.of then equals the read set by content.
        assertEquals(Set.of(new Hostname().withName("a")), mapper.readValue(path, AssetDocument.class).getAsset().getHostnames());
    }
}
